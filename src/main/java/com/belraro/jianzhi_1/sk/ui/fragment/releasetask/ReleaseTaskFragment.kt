/*
 * Drives a form for publishing a task. It fills the bound view model from navigation arguments and
 * lets the user pick up to three task images and one QR image through two grid adapters. The user
 * also sets a review mode, an end time and a configuration, and both image lists then go to the
 * view model to publish. Layout clicks reach the nested ProxyClick instance bound in initView, and
 * its handlers write into the view model's LiveData fields. A shared event view model carries the
 * chosen configuration back from the configuration screen, and createObserver copies it into this
 * screen's view model.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.releasetask

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.databinding.FragmentReleaseTaskBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.data.ChoseConfigCode
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ui.adapter.img.ImgAdapter
import com.belraro.jianzhi_1.sk.ui.viewmodel.release.ReleaseTaskViewModel
import com.belraro.jianzhi_1.sk.util.EasyPermissions
import com.belraro.jianzhi_1.sk.util.GlideEngine
import com.belraro.jianzhi_1.sk.util.PermissionAlwaysDenyNotifier
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.codbking.widget.DatePickDialog
import com.codbking.widget.bean.DateType
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.util.onclickNoRepeat
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.tamsiree.rxkit.RxTimeTool
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReleaseTaskFragment : BaseFragment<ReleaseTaskViewModel, FragmentReleaseTaskBinding>() {
    companion object {
        /**
         * These request codes let onActivityResult tell a Matisse result for the image path (1)
         * from one for the QR path (2), so the two values must stay distinct.
         */
        var REQUEST_CODE_CHOOSE = 1 //选择图片路径
        var REQUEST_CODE_QR = 2 //选择二维码  路径
    }


    /**
     * Holds the URIs last returned for REQUEST_CODE_QR in onActivityResult, and stays null until
     * such a result arrives.
     */
    var mSelected: List<Uri>? = null
    /**
     * Holds the task images. Its data list is what releaseTask sends, and its header view is the
     * add tile.
     */
    private lateinit var choseImgAdapter: ImgAdapter
    private var headerView: View? = null
    private lateinit var qrImgAdapter: ImgAdapter
    private var qrHeardView: View? = null
    override fun layoutId() = R.layout.fragment_release_task
    //初始化 视图
    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar arrow and the system back button both navigate up. The callback is tied to
        // this fragment's lifecycle, so it stops applying once the fragment is gone.
        requireView().findViewById<ImageView>(com.belraro.jianzhi_1.R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        })
        // Both adapters are built here because initData, the click handlers and releaseTask read
        // them. They are lateinit, so this must run before any of those.
        setHearderView()
        setQrHearderView()
        mViewModel.apply {
            loading = LoadingView.Builder(requireActivity()).create()
        }
        // Binding the click proxy and the view model lets the layout call ProxyClick methods and
        // read and write the form fields directly.
        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel
    }

    override fun initData() {
        // With a title argument of X the toolbar reads 发布X任务, and with no arguments or no title it
        // reads 发布任务.
        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.toolbar_title).text = "发布${arguments?.getString("title")?:""}任务"
        requireView().findViewById<TextView>(com.belraro.jianzhi_1.R.id.buttonTitle).text =
            "*注意该栏目只能发布${arguments?.getString("title")?:""}相关类目任务，否则审核不通过"
        // The defaults below are for the form being opened (releaseTypeId is 0 until they are
        // written): a view created again, as on return from 操作配置, keeps what the user typed and
        // the configuration chosen.
        if (mViewModel.releaseTypeId.value != 0) return
        // Resets the shared choice each time a form is opened. The observer in createObserver
        // then pushes id 0 and this prompt text into the view model, so a configuration left over
        // from an earlier visit does not carry over.
        eventViewModel.choseCodeListener.value = ChoseConfigCode("请选择配置方式", 0)
        mViewModel.title.value =  arguments?.getString("title")?:""
        mViewModel.taskInfo.value = "1，点击开始；2，XXXX"
        mViewModel.price.value = arguments?.getString("price")?:""
        // newPrice and newNum start as copies of the incoming price and count, while price and num
        // keep the values passed in.
        mViewModel.newPrice.value = mViewModel.price.value
        // Bundle.getInt returns 0 for an absent key, so num shows "0" when no count was passed.
        // The ?: 0 only covers a null arguments bundle.
        mViewModel.num.value = (arguments?.getInt("num") ?: 0).toString()
        mViewModel.newNum.value =  mViewModel.num.value
        mViewModel.id.value = arguments?.getInt("id") ?: 0
        mViewModel.screenshotsNum.value = (arguments?.getInt("screenshots_num") ?: 0).toString()
        mViewModel.releaseType.value = "免审"
        // Writing 1 here is also what makes the guard above return early the next time initData
        // runs on this view model.
        mViewModel.releaseTypeId.value = 1
        // The end time defaults to exactly one day from now, formatted by getDay.
        mViewModel.endTime.value = getDay()
    }

    /**
     * 设置头部
     */
    private fun setHearderView() {
        choseImgAdapter = ImgAdapter()
        val recyclerView = requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.choseRecyclerView)
        recyclerView.init(GridLayoutManager(requireContext(),4),choseImgAdapter,true)
        headerView = LayoutInflater.from(activity)
            .inflate(R.layout.view_add_img, null)
        headerView?.setOnClickListener {
            // The data list holds only picked paths, never the header tile, so once it reaches 3
            // entries further picks are refused.
            if (choseImgAdapter.data.size==3){
                showToast("图片最多选择三张")
                return@setOnClickListener
            }
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3-choseImgAdapter.data.size)
                .minSelectNum(1) //最小选择数量。
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        val url = arrayListOf<String>()
                        result.forEach {
                            // The compressed path is preferred because compression is on. If both
                            // paths are null an empty string is still added, so the list length
                            // matches the number picked.
                            url.add(it.compressPath ?: it.path ?: "")
                        }
                        // addData appends, so repeated picks accumulate up to the three-image cap
                        // checked above.
                        choseImgAdapter.addData(url)
                    }

                    override fun onCancel() {

                    }

                })
        }
        choseImgAdapter.addHeaderView(headerView!!)
        // With headerViewAsFlow the add tile takes one grid cell beside the images instead of a
        // full row of its own.
        choseImgAdapter.headerViewAsFlow = true

    }
    /**
     * 设置二维码
     */
    private fun setQrHearderView() {
        qrImgAdapter = ImgAdapter()
        val recyclerView = requireView().findViewById<RecyclerView>(com.belraro.jianzhi_1.R.id.qrRecyclerView)
        recyclerView.init(GridLayoutManager(requireContext(),4),qrImgAdapter,true)
        qrHeardView = LayoutInflater.from(activity)
            .inflate(R.layout.view_add_img, null)
        // There is no size check here: the picker allows one image, and setNewInstance replaces
        // the list, so a new pick swaps the QR image instead of adding to it.
        qrHeardView?.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1) //最小选择数量。
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        val url = arrayListOf<String>()
                        result.forEach {
                            url.add(it.compressPath ?: it.path ?: "")
                        }
                        qrImgAdapter.setNewInstance(url)
                    }

                    override fun onCancel() {

                    }

                })
        }
        qrImgAdapter.addHeaderView(qrHeardView!!)
        qrImgAdapter.headerViewAsFlow = true
    }
    inner class ProxyClick {

        fun showPop() {

        }

        //选择图片路径
        fun selectPhoto() {
            // onclickNoRepeat drops rapid repeat taps, and checkPermissions opens the picker only
            // after storage and camera access are granted.
            onclickNoRepeat {
                checkPermissions {
                    // The selection comes back through onActivityResult under REQUEST_CODE_CHOOSE,
                    // where only its first URI is bound to selectUrl.
                    Matisse.from(requireActivity())
                        .choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .countable(true)
                        .maxSelectable(9)
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true, "com.belraro.jizhuanbao.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
                        .showPreview(false)
                        .forResult(REQUEST_CODE_CHOOSE)
                }
            }
        }

        fun selectQR() {
            onclickNoRepeat {
                checkPermissions {
                    // This uses the same picker setup as selectPhoto. Only the request code
                    // differs, and that routes the result to qrUrl in onActivityResult.
                    Matisse.from(requireActivity())
                        .choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .countable(true)
                        .maxSelectable(9)
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true, "com.belraro.jizhuanbao.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
                        .showPreview(false)
                        .forResult(REQUEST_CODE_QR)
                }

            }
        }

        fun toConfiguration() {
            onclickNoRepeat {
                // The configuration screen reports its choice through
                // eventViewModel.choseCodeListener, which createObserver reads. When this view is
                // created again, the guard in initData keeps what the form already holds.
                nav().navigate(R.id.action_configuration_task)
            }

        }

        fun showReleaseType() {
            // Positions map to ids by adding one: 免审 is 1, 发布方审核 is 2 and 平台审核 is 3. This matches
            // the default of 免审 with id 1 set in initData.
            XPopup.Builder(requireContext())
                .asCenterList(
                    "请选择审核方式", arrayOf("免审", "发布方审核", "平台审核")
                ) { position, text ->
                    mViewModel.releaseType.postValue(text)
                    mViewModel.releaseTypeId.postValue(position + 1)
                }.show()
        }

        fun releaseTask() {
            // The adapters' data lists hold only picked paths, so they are passed as they are. The
            // success lambda shows a toast and leaves the form.
            val chooseList = choseImgAdapter.data
            val qrList = qrImgAdapter.data
            mViewModel.releaseTask(chooseList,qrList,requireContext()) {
                showToast("发布成功")
                nav().navigateUp()
            }

        }

        fun toEndTime() {
            // The dialog starts at the same time tomorrow, taken from getDay. The picked moment is
            // written back in the same pattern getDay uses, so endTime keeps one format whether
            // defaulted or picked.
            val dialog = DatePickDialog(activity)
            //设置上下年分限制
            dialog.setYearLimt(5)
            //设置标题
            dialog.setTitle("请选择下线时间")
            //设置类型
            dialog.setMessageFormat("yyyy-MM-dd HH:mm:ss");
            dialog.setType(DateType.TYPE_YMDHM)

            //设置开始时间
            dialog.setStartDate(RxTimeTool.string2Date(getDay()))

            //设置回调
            dialog.setOnSureLisener { date ->
                mViewModel.endTime.value = RxTimeTool.date2String(
                    date,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                )
            }
            dialog.show()
        }

        fun toHelp() {
            // An id of 9 opens one page and any other id opens another. Both go to whatever app
            // handles ACTION_VIEW for the URI.
            if (mViewModel.id.value==9){
                val uri = Uri.parse("http://tasks.example/home/login/downloadClass")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                requireActivity().startActivity(intent)

            }else{
                val uri = Uri.parse("http://tasks.example/home/login/nodownloadClass")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                requireActivity().startActivity(intent)
            }

        }

        fun toProjectName() {
            // This opens a fixed page through ACTION_VIEW, the same way toHelp does.
            val uri = Uri.parse("http://tasks.example/home/login/getApkname")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            requireActivity().startActivity(intent)
        }
    }
    override fun createObserver() {
        // The observer is bound to viewLifecycleOwner, and LiveData delivers its latest value when
        // the observer attaches. So a choice made on the configuration screen, or the reset from
        // initData, reaches this view model each time the view is created.
        eventViewModel.choseCodeListener.observe(viewLifecycleOwner){
            mViewModel.classfyListTitleType.postValue(it?.id ?: 0)
            mViewModel.classfyListTitle.postValue(it?.title ?: "")
            // isApp is set at once with value, while the id and title go through postValue and
            // land on a later main-thread pass.
            mViewModel.isApp.value = it.isApp
        }
    }

    /**
     * The calendar adds one day and handles the month rollover. Called at 14:30:00 on the 31st of
     * a month, it returns 14:30:00 on the 1st of the next month.
     */
    fun getDay(): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH,1)
        return RxTimeTool.simpleDateFormat("yyyy-MM-dd HH:mm:ss", c.time)
    }

    /**
     * The callback runs only when the permissions are granted. Refusing the explanation dialog or
     * denying a permission ends the request without calling function.
     */
    fun checkPermissions(function: () -> Unit) {
        EasyPermissions.create(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
            .rational { permission, chain ->
                var builder = AlertDialog.Builder(requireActivity())
                    .setTitle("权限申请说明")
                    .setMessage("应用需要此权限：\n$permission")
                    .setCancelable(false)
                    .setNegativeButton("拒绝") { _, _ -> chain.cancel() }
                    .setPositiveButton("同意") { _, _ -> chain.process() }
                var dialog = builder.show()
                if (dialog != null) {
                    val window = dialog.window!!
                    //设置弹窗内容居中
                    window.setGravity(Gravity.CENTER)
                    val windowManager: WindowManager = window.windowManager
                    val display = windowManager.getDefaultDisplay()
                    val lp = window.attributes
                    // Setting the window width to the display width makes the dialog span the
                    // screen, and the gravity set above keeps its content centred.
                    lp.width = display.width
                    window.attributes = lp
                }
                true
            }
            .callback { granted ->
                if (granted) {
                    function()
                }
            }
            .alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
                // This runs when some permissions are refused for good. Confirm calls goSetting
                // and cancel calls cancel on the notifier, each with the activity passed in.
                override fun onAlwaysDeny(permissions: Array<out String>, activity: Activity) {
                    var builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                        .setTitle("权限申请提醒")
                        .setCancelable(false)
                        .setMessage("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
                        .setPositiveButton("确定") { _, _ -> goSetting(activity) }
                        .setNegativeButton("取消") { _, _ -> cancel(activity) }
                    var dialog = builder.show()
                    if (dialog != null) {
                        val window = dialog.window!!
                        //设置弹窗内容居中
                        window.setGravity(Gravity.CENTER)
                        val windowManager: WindowManager = window.windowManager
                        val display = windowManager.getDefaultDisplay()
                        val lp = window.attributes
                        lp.width = display.width
                        window.attributes = lp
                    }
                }
            })
            .request(requireActivity())

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A selection is bound only when the code matches and the result is RESULT_OK. Only its
        // first URI becomes selectUrl.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainResult(data)
            Log.d("Matisse", "mSelected: $result")
            mDatabind.selectUrl = result!![0].toString()
        } else if (requestCode == REQUEST_CODE_QR && resultCode == Activity.RESULT_OK) {
            // The QR selection is kept in mSelected, and its first URI is bound to qrUrl.
            mSelected = Matisse.obtainResult(data)
            Log.d("Matisse", "mSelected: $mSelected")
            mDatabind.qrUrl = mSelected!![0].toString()
        } else {
            // Any other request code, or a result that is not RESULT_OK, only writes a log line.
            Log.d("Matisse", "error")
        }
    }

    //懒加载
    override fun lazyLoadData() {

    }

}
