/*
 * Shows one task's details and lets the user approve, reject or appeal it. initView binds the view
 * model and a click proxy to the layout. It copies id, type and title from the fragment arguments
 * into the view model and sets up three image grids. lazyLoadData asks the view model for the
 * detail, and createObserver fills the grids with the detail's three image lists whenever the
 * detail changes. Each click action opens a dialog; confirming it calls the view model, whose
 * callback navigates back.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.task

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentTaskInfoBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ext.init
import com.belraro.jianzhi_1.sk.ui.adapter.img.ImgAdapter
import com.belraro.jianzhi_1.sk.ui.dialog.BaseActionDialog
import com.belraro.jianzhi_1.sk.ui.dialog.InputReasonDialog
import com.belraro.jianzhi_1.sk.ui.dialog.SingleSelectDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.task.TaskInfoViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.showToast
import com.lxj.xpopup.XPopup

class TaskInfoFragment : BaseFragment<TaskInfoViewModel, FragmentTaskInfoBinding>() {


    /**
     * The layout calls these handlers through mDatabind.click; as an inner class they can reach
     * the fragment's mViewModel, context and navigation.
     */
    inner class TaskInfoProxyClick {
        fun back() {
            nav().navigateUp()
        }

        /**
         * Does anything only when type is 1. Status 2 opens an approval confirmation and status 5
         * an appeal-acceptance confirmation; any other status does nothing. Both pass result 1 and
         * navigate up only when the view model's callback runs.
         */
        fun toAction1() {
            if (mViewModel.type.value == 1) {
                if (mViewModel.detail.value?.status == 2) {
                    XPopup.Builder(requireContext()).asCustom(
                        BaseActionDialog("审核通过", "您是否确认审核通过该任务？", requireContext()) {
                            mViewModel.subTaskAudit(1) {
                                nav().navigateUp()
                            }
                        }).show()
                } else if (mViewModel.detail.value?.status == 5) {
                    XPopup.Builder(requireContext()).asCustom(
                        BaseActionDialog("申诉通过", "您是否确认申诉通过该任务？", requireContext()) {
                            mViewModel.subTaskApple(1) {
                                nav().navigateUp()
                            }
                        }).show()
                }

            }

        }

        /**
         * Rejects the task, mirroring toAction1. It loads the options for config key "210" when
         * status is 2, or "211" when status is 5. It shows them in a single-choice dialog and
         * sends result 2 with the chosen text.
         */
        fun toAction2() {
            if (mViewModel.type.value == 1) {
                if (mViewModel.detail.value?.status == 2) {
                    mViewModel.getConfigAuditOrComplaint("210") {
                        XPopup.Builder(requireContext())
                            .asCustom(SingleSelectDialog(requireContext(),
                                "审核失败",
                                it) { text ->
                                mViewModel.subTaskAudit(2, text) {
                                    nav().navigateUp()
                                }
                            }).show()
                    }
                } else if (mViewModel.detail.value?.status == 5) {
                    mViewModel.getConfigAuditOrComplaint("211") {
                        XPopup.Builder(requireContext())
                            .asCustom(SingleSelectDialog(requireContext(),
                                "申诉失败",
                                it) { text ->
                                mViewModel.subTaskApple(2, text) {
                                    nav().navigateUp()
                                }
                            })
                            .show()
                    }
                }
            }
        }

        /**
         * Unlike the other actions, this one checks neither type nor status; the typed reason goes
         * straight to subTaskAppleReason.
         */
        fun toAction3() {
            XPopup.Builder(requireContext())
                .asCustom(InputReasonDialog("申诉原因", requireContext()) {
                    mViewModel.subTaskAppleReason(it) {
                        nav().navigateUp()
                    }
                })
                .show()
        }

        /**
         * The link comes from the current detail value, so it is null until a detail has been
         * delivered.
         */
        fun copyLink() {
            val cm: ClipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData =
                ClipData.newPlainText("Label", mViewModel.detail.value?.link)
            cm.setPrimaryClip(mClipData)
            showToast("已复制链接")
        }

    }

    /**
     * Created in initView; they must exist before the detail observer calls setList on them.
     */
    private lateinit var exampleAdapter: ImgAdapter
    private lateinit var imgAdapter: ImgAdapter
    private lateinit var caseImgImgAdapter2: ImgAdapter

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.vm = mViewModel
        mDatabind.click = TaskInfoProxyClick()

        val loadingView = LoadingView.Builder(requireContext()).create()
        mViewModel.loading = loadingView

        // A null arguments bundle hits the elvis fallback, and a missing key hits the getter
        // default; both give id 0, type 1 and title "审核中".
        mViewModel.id.value = arguments?.getInt("id", 0) ?: 0
        mViewModel.type.value = arguments?.getInt("type", 1) ?: 1
        mViewModel.titleString.value = arguments?.getString("title", "审核中") ?: "审核中"


        exampleAdapter = ImgAdapter()
        imgAdapter = ImgAdapter()
        caseImgImgAdapter2 = ImgAdapter()

        // Each grid shows four images per row.
        requireView().findViewById<RecyclerView>(R.id.exampleRecycler)
            .init(androidx.recyclerview.widget.GridLayoutManager(requireContext(), 4),
                exampleAdapter,
                true)

        requireView().findViewById<RecyclerView>(R.id.imgRecycler)
            .init(androidx.recyclerview.widget.GridLayoutManager(requireContext(), 4),
                imgAdapter,
                true)

        // This grid shows the detail's qrcode_img list.
        requireView().findViewById<RecyclerView>(R.id.qrImg)
            .init(androidx.recyclerview.widget.GridLayoutManager(requireContext(), 4),
                caseImgImgAdapter2,
                true)
    }

    override fun lazyLoadData() {
        mViewModel.taskDetail()
    }

    override fun createObserver() {
        mViewModel.detail.observe(viewLifecycleOwner) {
            // A null detail leaves all three grids with their previous contents.
            if (it != null) {
                exampleAdapter.setList(it.case_img)
                imgAdapter.setList(it.img)
                caseImgImgAdapter2.setList(it.qrcode_img)
            }
        }
    }

    override fun layoutId(): Int {
        // Uses the R class of the sk package, not the R imported at the top of the file.
        return com.belraro.jianzhi_1.sk.R.layout.fragment_task_info
    }
}
