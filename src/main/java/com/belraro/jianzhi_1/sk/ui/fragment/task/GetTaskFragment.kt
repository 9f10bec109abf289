/*
 * Shows one task's details and drives its start, complete, abandon and shield actions.
 * lazyLoadData puts the task id from the arguments on the view model and asks it to load details,
 * and the detail observer fills the case and QR image grids. Screenshots picked through an add
 * tile collect in choseImgAdapter and are handed to completeTask. Layout clicks reach
 * GetProxyClick, which launches the target app, opens a link, or offers an app-store install
 * before calling startTask. Callbacks from complete, cancel and shield navigate back.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.task

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.databinding.FragmentGetTaskBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ext.launchAppDetail
import com.belraro.jianzhi_1.sk.ext.toShare
import com.belraro.jianzhi_1.sk.ui.adapter.img.ImgAdapter
import com.belraro.jianzhi_1.sk.ui.adapter.img.ImgOnLongAdapter
import com.belraro.jianzhi_1.sk.ui.dialog.BaseActionDialog
import com.belraro.jianzhi_1.sk.ui.dialog.CancleTaskDailog
import com.belraro.jianzhi_1.sk.ui.dialog.ImgDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.task.GetTaskViewModel
import com.belraro.jianzhi_1.sk.util.GlideEngine
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.tamsiree.rxkit.RxAppTool

class GetTaskFragment : BaseFragment<GetTaskViewModel, FragmentGetTaskBinding>() {

    /**
     * Package name compared against detail.content; a match selects the special script branch,
     * which opens a link instead of launching an app.
     */
    private var PROJECT_NAME = "com.android.browser"
    /**
     * Fallback URI, used when detail.link is null or does not start with "http", and retried when
     * starting the first link throws.
     */
    private var PROJECT_LINK = ""
    /**
     * Holds the picked screenshot paths; its data list is what completeTask receives in
     * actionClick.
     */
    internal lateinit var choseImgAdapter: ImgOnLongAdapter
    override fun layoutId(): Int = R.layout.fragment_get_task
    /**
     * setRecyclerView calls requireView, so it can only run once the fragment's view exists.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = GetProxyClick()
        mDatabind.vm = mViewModel
        mViewModel.loading=LoadingView.Builder(requireActivity()).create()
        setRecyclerView()
    }

    /**
     * caseImgImgAdapter shows detail.case_img and caseImgImgAdapter2 shows detail.qrcode_img; both
     * are refilled by the detail observer.
     */
    private lateinit var caseImgImgAdapter: ImgAdapter
    private lateinit var caseImgImgAdapter2: ImgAdapter

    /**
     * Despite the field name, the inflated add-image tile is attached to choseImgAdapter as its
     * footer.
     */
    private var headerView: View? = null
    /**
     * Builds three four-column grids: picked screenshots with the add tile, case images, and QR
     * images.
     */
    private fun setRecyclerView() {
        choseImgAdapter = ImgOnLongAdapter()
        requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.recyclerview).init(GridLayoutManager(requireContext(),4),choseImgAdapter,true)

        headerView = LayoutInflater.from(activity).inflate(R.layout.view_add_img, null)
        // Picking is blocked only when detail is loaded and if_start_task is 0; a null detail
        // still lets the gallery open.
        headerView?.setOnClickListener {
            //判断不可上传
            if (mViewModel.detail.value!=null&&mViewModel.detail.value?.if_start_task==0){
                showToast("任务未开始，不能上传截图")
                return@setOnClickListener
            }
            // The 9-image limit applies to one pick; addData appends, so two picks of 9 leave 18
            // paths in the adapter.
            PictureSelector.create(this) // 选择器
                .openGallery(PictureMimeType.ofImage()) //只显示相册
                .imageEngine(GlideEngine.createGlideEngine()) //图片加载引擎
                .maxSelectNum(9) //最大图片选择数量
                .minSelectNum(1) //最小选择数量
                .isCamera(true) //是否显示拍照图片
                .isZoomAnim(true) //图片列表点击缩放效果
                .isCompress(true) // 是否压缩
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onCancel() {}

                    // Collects only new paths; for each path already in the adapter a toast is
                    // shown and that path is skipped, so picking a.jpg and b.jpg when a.jpg is
                    // present appends only b.jpg.
                    override fun onResult(result: MutableList<LocalMedia?>) {
                        val arrayList = ArrayList<String>()
                        for (media in result) {
                            // A null path is stored as an empty string.
                            val imgString = media!!.path ?: ""
                            if (choseImgAdapter.data.contains(media.path)){
                                showToast("截图不可重复添加")
                            }else{
                                arrayList.add(imgString)
                            }
                        }
                        choseImgAdapter.addData(arrayList)
                    }
                })
        }
        choseImgAdapter.addFooterView(headerView!!)
        // Lays the footer out as one grid cell after the last image rather than as a full-width
        // row.
        choseImgAdapter.footerViewAsFlow = true

        caseImgImgAdapter=ImgAdapter()
        requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.case_img).init(GridLayoutManager(requireContext(),4),caseImgImgAdapter,true)

        caseImgImgAdapter2=ImgAdapter()
        requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.qrImg).init(GridLayoutManager(requireContext(),4),caseImgImgAdapter2,true)

    }

    override fun lazyLoadData() {
        // The id defaults to an empty string when the key is absent; requireArguments throws if
        // the fragment has no arguments at all.
        val taskId = requireArguments().getString("id", "")
        requireArguments().getInt("code")
        // The id must be set before taskDetail runs, since the request reads it from the view
        // model.
        mViewModel.id = taskId
        mViewModel.taskDetail()
    }

    override fun createObserver() {
        super.createObserver()
        // Only the exact value "unfinishedTask" pops the screen; any other value is ignored.
        mViewModel.unfinishedListener.observe(viewLifecycleOwner, Observer {
            if (it=="unfinishedTask"){
                nav().navigateUp()
            }
        })

        // Each new detail replaces both image grids' contents entirely.
        mViewModel.detail.observe(viewLifecycleOwner,Observer{
            caseImgImgAdapter.setList(it.case_img)
            caseImgImgAdapter2.setList(it.qrcode_img)
        }
        )

        // imgString acts as a one-shot event: a non-null value opens ImgDialog and is then reset
        // to null, so the next delivery to this observer finds null and shows nothing.
        mViewModel.imgString.observe(viewLifecycleOwner,Observer{
            if (it!=null){
                XPopup.Builder(context)
                    .asCustom(ImgDialog(requireContext(),mViewModel.imgString.value))
                    .show()
                mViewModel.imgString.value = null
            }

        })

    }

    /**
     * 10086 is the same request code passed to uninstallApp in actionClick; on RESULT_OK the user
     * is offered the app-store download, and confirming calls startTask.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10086&&resultCode==Activity.RESULT_OK){
            XPopup.Builder(context)
                .asCustom(BaseActionDialog("还未安装${mViewModel.detail.value?.sectitle ?: ""}}","是否去应用市场下载安装",requireContext(),{
                    mViewModel.startTask()
                    requireContext().launchAppDetail(mViewModel.detail.value?.content ?: "",mViewModel.detail.value?.sectitle)
                }))
                .show()

        }
    }

   /**
    * Bound to the layout through mDatabind.click, so these methods are invoked from layout click
    * bindings.
    */
   inner class GetProxyClick{

       fun back(){
           nav().navigateUp()
       }

       fun toShare(){
           // A null or zero uid is treated as not yet loaded, and sharing is refused with a toast.
           if ((appViewModel.userInfo.value?.uid?:0)==0){
               showToast("分享信息获取失败，请稍后再试")
           }else{
               requireContext().toShare(appViewModel.userInfo.value?.uid?:0)
           }
       }

       /**
        * postion picks the action: 1 starts the task, 2 completes it, 3 abandons it, 4 shields it;
        * any other value does nothing.
        */
       fun actionClick(postion: Int){
           if (postion==1){
               //做任务进来
               if (mViewModel.detail.value?.content.isNullOrEmpty()){
                   showToast("应用包名异常，无法开始任务")
                   return
               }else{
                   // For first_id 9 the install check uses installPkename rather than content, and
                   // an existing install leads to an uninstall-then-reinstall flow.
                   if (mViewModel.detail.value?.first_id==9){
                       if (mViewModel.detail.value?.if_start_task==0){
                           //自动化脚本任务开始调用
                           if (RxAppTool.isInstallApp(requireContext(), mViewModel.detail.value?.installPkename?:"")){
                               //已经安装，重新安装
                               XPopup.Builder(context)
                                   .asCustom(BaseActionDialog("已经安装了${mViewModel.detail.value?.sectitle ?: ""}","为了满足任务是否卸载从新安装",requireContext(),{
                                       // startTask runs on confirmation, before the uninstall
                                       // request is sent.
                                       mViewModel.startTask()
                                       RxAppTool.uninstallApp(requireActivity(), mViewModel.detail.value?.installPkename?:"", 10086)

                                   }))
                                   .show()
                           }else{
                               //没有安装，安装并调用
                               if (mViewModel.detail.value?.content==PROJECT_NAME){
                                   //特殊脚本

                                   val projectLink = if (mViewModel.detail.value?.link!=null&&mViewModel.detail.value?.link?.startsWith("http")!!) mViewModel.detail.value?.link else PROJECT_LINK

                                   // The task is started before the link is opened, so it counts
                                   // as started even if neither link can be opened.
                                   mViewModel.startTask()
                                   // If starting the VIEW intent throws, for example when no app
                                   // handles the URI, PROJECT_LINK is tried, and a toast is shown
                                   // if that throws too.
                                   try {
                                       //防止打不开第三方软件，页面闪退
                                       val uri = Uri.parse(projectLink)
                                       val intent = Intent(Intent.ACTION_VIEW, uri)
                                       requireContext().startActivity(intent)
                                   }catch (e:Exception){
                                       val uri = Uri.parse(PROJECT_LINK)
                                       val intent = Intent(Intent.ACTION_VIEW, uri)
                                       try {
                                           requireContext().startActivity(intent)
                                       }catch (e2:Exception){
                                           showToast("链接无法打开")
                                       }
                                   }


                               }else{
                                   // Launches the app if content is installed and starts the task;
                                   // otherwise startTask waits until the user confirms the
                                   // app-store prompt.
                                   if (RxAppTool.isInstallApp(requireContext(), mViewModel.detail.value?.content?:"")){
                                           RxAppTool.launchApp(requireActivity(), mViewModel.detail.value?.content?:"")
                                           mViewModel.startTask()
                                   }else{
                                       XPopup.Builder(context)
                                           .asCustom(BaseActionDialog("还未安装${mViewModel.detail.value?.sectitle ?: ""}","是否去应用市场下载安装",requireContext(),{
                                               mViewModel.startTask()
                                               requireContext().launchAppDetail(mViewModel.detail.value?.content ?: "",mViewModel.detail.value?.sectitle)
                                           }))
                                           .show()
                                   }
                               }
                           }

                       }else{
                           // The task has already started, so this branch only launches or
                           // installs the app and never calls startTask.
                           if (RxAppTool.isInstallApp(requireContext(), mViewModel.detail.value?.content?:"")){
                               //已经安装，启动应用不开启任务
                               RxAppTool.launchApp(requireActivity(), mViewModel.detail.value?.content?:"")
                           }else{
                               //没有安装，安装
                               XPopup.Builder(context)
                                   .asCustom(BaseActionDialog("还未安装${mViewModel.detail.value?.sectitle ?: ""}","是否去应用市场下载安装",requireContext(),{
                                       requireContext().launchAppDetail(mViewModel.detail.value?.content ?: "",mViewModel.detail.value?.sectitle)
                                   }))
                                   .show()
                           }
                       }
                   }else{
                       // Same special-link handling as the first_id 9 branch, without the
                       // installPkename check or the if_start_task test.
                       if (mViewModel.detail.value?.content==PROJECT_NAME){
                           //特殊脚本

                           val projectLink = if (mViewModel.detail.value?.link!=null&&mViewModel.detail.value?.link?.startsWith("http")!!) mViewModel.detail.value?.link else PROJECT_LINK

                           mViewModel.startTask()
                           try {
                               //防止打不开第三方软件，页面闪退
                               val uri = Uri.parse(projectLink)
                               val intent = Intent(Intent.ACTION_VIEW, uri)
                               requireContext().startActivity(intent)
                           }catch (e:Exception){
                               val uri = Uri.parse(PROJECT_LINK)
                               val intent = Intent(Intent.ACTION_VIEW, uri)
                               try {
                                   requireContext().startActivity(intent)
                               }catch (e2:Exception){
                                   showToast("链接无法打开")
                               }
                           }

                       }else{
                           if (RxAppTool.isInstallApp(requireContext(), mViewModel.detail.value?.content?:"")){
                               //已经安装，启动应用并开启任务
                               RxAppTool.launchApp(requireActivity(), mViewModel.detail.value?.content?:"")
                               // Here startTask runs after the launch, and in the dialog below
                               // after the app-store page is opened.
                               mViewModel.startTask()
                           }else{
                               XPopup.Builder(context)
                                   .asCustom(BaseActionDialog("还未安装${mViewModel.detail.value?.sectitle ?: ""}","是否去应用市场下载安装",requireContext(),{
                                       requireContext().launchAppDetail(mViewModel.detail.value?.content ?: "",mViewModel.detail.value?.sectitle)
                                       mViewModel.startTask()
                                   }))
                                   .show()
                           }
                       }
                   }

               }

           }else if (postion==2){
               //完成任务
               if (mViewModel.detail.value?.first_id==9){
                   // For first_id 9, every task except the special script one needs the
                   // installPkename app installed before it can be completed.
                   if (mViewModel.detail.value?.content!=PROJECT_NAME&&!RxAppTool.isInstallApp(requireContext(), mViewModel.detail.value?.installPkename?:"") ){
                       //非特殊脚本任务需要目标应用已安装
                       showToast("应用未安装，不能完成任务")
                       return
                   }
               }

               // This check runs after the install check, so a missing app reports its own toast
               // first.
               if (mViewModel.detail.value!=null&&mViewModel.detail.value?.if_start_task==0){
                   showToast("任务未开始，请点击开始任务")
                   return
               }

               // Sends the current screenshot paths; completeTask decides when to run the lambda
               // that navigates back.
               mViewModel.completeTask(choseImgAdapter.data){
                   nav().navigateUp()
               }
           }else if (postion==3){
               //放弃任务
               XPopup.Builder(context)
                   .asCustom(CancleTaskDailog(requireContext(),{
                       // The dialog reports a boolean, and only true triggers cancelTask.
                       if (it){
                           mViewModel.cancelTask{
                               nav().navigateUp()
                           }
                       }
                   })).show()
           }else if (postion==4){
               //屏蔽任务
               XPopup.Builder(context)
                   .asCustom(BaseActionDialog("屏蔽任务","是否屏蔽该任务",requireContext(),{
                       // shieldTask runs on confirmation; its callback pops the screen.
                       mViewModel.shieldTask{
                           nav().navigateUp()
                       }
                   }))
                   .show()
           }
       }


        /**
         * Only delegates to initImg; a value posted to imgString would be shown by the observer in
         * createObserver.
         */
        fun toServices(){
            mViewModel.initImg()

        }

        /**
         * Copies detail.link as plain text; the confirmation toast is shown even when detail or
         * link is null.
         */
        fun copyLink(){
            //获取剪贴板管理器：
            val cm = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Label", mViewModel.detail.value?.link)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            showToast("已复制链接")
        }
    }


}
