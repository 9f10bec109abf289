/*
 * Shows the newbie reward tasks, each as a status label whose text, text color and background are
 * all derived from one integer status in the view model's welfare data. initView sets up the
 * toolbar, back handling, the loading view and the click proxy. lazyLoadData requests the data,
 * and createObserver repaints all six labels whenever welfareLV emits. A tap on status 0 leaves
 * the screen. A tap on status 1, for four of the tasks, calls getTag and then reloads, so the
 * observer repaints with the new statuses.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.game

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentNewbieTaskBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.view.visible

/**
 * 描述　:新手任务的 fragment
 */
class NewbieTaskFragment :
    BaseFragment<NewbieTaskVM, FragmentNewbieTaskBinding>() {

    override fun layoutId(): Int {
        return com.belraro.jianzhi_1.sk.R.layout.fragment_newbie_task
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).text = "新手福利"
        requireView().findViewById<ImageView>(R.id.toolbar_back).visible()
        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        // Registered with this fragment as the lifecycle owner, so it only intercepts system back
        // while the fragment is started, and it is removed when the fragment is destroyed; system
        // back then behaves like the toolbar arrow.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // Built with the activity as context and handed to the view model, which holds it from
        // here on.
        mViewModel.loading = LoadingView.Builder(requireActivity()).create()
        // Gives the layout binding the proxy whose methods handle taps on the task labels.
        mDatabind.click = ClickProxy()
    }

    override fun lazyLoadData() {
        mViewModel.getWelfare()
    }

    override fun createObserver() {
        // Observed through viewLifecycleOwner, so updates stop when the view is destroyed; a null
        // value changes nothing. Each label gets text, color and background from the same status,
        // e.g. status 1 gives the claimable text, color_fd8967 and the _write background.
        mViewModel.welfareLV.observe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<TextView>(R.id.tvfirstred).text = getTagString(it.firstred)
                requireView().findViewById<TextView>(R.id.tvfirstred).setTextColor(requireActivity().resources.getColor(getTagColor(it.firstred)))
                requireView().findViewById<TextView>(R.id.tvfirstred).setBackgroundResource(getBgColor(it.firstred))
                requireView().findViewById<TextView>(R.id.tvfirsttask).text = getTagString(it.firsttask)
                requireView().findViewById<TextView>(R.id.tvfirsttask).setTextColor(requireActivity().resources.getColor(getTagColor(it.firsttask)))
                requireView().findViewById<TextView>(R.id.tvfirsttask).setBackgroundResource(getBgColor(it.firsttask))
                requireView().findViewById<TextView>(R.id.tvfirstgame).text = getTagString(it.firstgame)
                requireView().findViewById<TextView>(R.id.tvfirstgame).setTextColor(requireActivity().resources.getColor(getTagColor(it.firstgame)))
                requireView().findViewById<TextView>(R.id.tvfirstgame).setBackgroundResource(getBgColor(it.firstgame))
                requireView().findViewById<TextView>(R.id.tvfirstinvite).text = getTagString(it.firstinvite)
                requireView().findViewById<TextView>(R.id.tvfirstinvite).setTextColor(requireActivity().resources.getColor(getTagColor(it.firstinvite)))
                requireView().findViewById<TextView>(R.id.tvfirstinvite).setBackgroundResource(getBgColor(it.firstinvite))
                requireView().findViewById<TextView>(R.id.tvfisrt10).text = getTagString(it.fisrt10)
                requireView().findViewById<TextView>(R.id.tvfisrt10).setTextColor(requireActivity().resources.getColor(getTagColor(it.fisrt10)))
                requireView().findViewById<TextView>(R.id.tvfisrt10).setBackgroundResource(getBgColor(it.fisrt10))
                requireView().findViewById<TextView>(R.id.tvfisrt100).text = getTagString(it.fisrt100)
                requireView().findViewById<TextView>(R.id.tvfisrt100).setTextColor(requireActivity().resources.getColor(getTagColor(it.fisrt100)))
                requireView().findViewById<TextView>(R.id.tvfisrt100).setBackgroundResource(getBgColor(it.fisrt100))
            }
        }
    }

    /**
     * Each method reads welfareLV's current value; before any data arrives the safe call yields
     * null, which equals neither 0 nor 1, so the tap does nothing.
     */
    inner class ClickProxy {
        fun firstred() {
            if (mViewModel.welfareLV.value?.firstred == 0) nav().navigateUp()
        }

        fun firsttask() {
            if (mViewModel.welfareLV.value?.firsttask == 0) nav().navigateUp()
            else if (mViewModel.welfareLV.value?.firsttask == 1) mViewModel.getTag(2) {
                mViewModel.getWelfare()
            }
        }

        fun firstgame() {
            if (mViewModel.welfareLV.value?.firstgame == 0) nav().navigateUp()
            else if (mViewModel.welfareLV.value?.firstgame == 1) mViewModel.getTag(3) {
                mViewModel.getWelfare()
            }
        }

        /**
         * As with firstred, only status 0 reacts here; any other status leaves the tap without
         * effect.
         */
        fun firstinvite() {
            if (mViewModel.welfareLV.value?.firstinvite == 0) nav().navigateUp()
        }

        fun fisrt10() {
            if (mViewModel.welfareLV.value?.fisrt10 == 0) nav().navigateUp()
            else if (mViewModel.welfareLV.value?.fisrt10 == 1) mViewModel.getTag(5) {
                mViewModel.getWelfare()
            }
        }

        fun fisrt100() {
            if (mViewModel.welfareLV.value?.fisrt100 == 0) nav().navigateUp()
            else if (mViewModel.welfareLV.value?.fisrt100 == 1) mViewModel.getTag(6) {
                mViewModel.getWelfare()
            }
        }
    }

    /**
     * Returns a color resource id, which the observer resolves through resources.getColor. 1 maps
     * to color_fd8967, 2 to text_gray_color, and 0 or any other value to white.
     */
    private fun getTagColor(tage: Int): Int {
        var color = com.belraro.jianzhi_1.sk.R.color.white
        when (tage) {
            1 -> {
                color = com.belraro.jianzhi_1.sk.R.color.color_fd8967
            }
            2 -> {
                color = com.belraro.jianzhi_1.sk.R.color.text_gray_color
            }
            else -> {
                color = com.belraro.jianzhi_1.sk.R.color.white
            }
        }
        return color
    }

    /**
     * 0, 1 and 2 map to the to-complete, claimable and claimed labels, and any other value maps to
     * the unknown label, so an unexpected status still shows text.
     */
    private fun getTagString(tage: Int): String {
        var string = ""
        when (tage) {
            0 -> {
                string = "去完成"
            }
            1 -> {
                string = "可领取"
            }
            2 -> {
                string = "已领取"
            }
            else -> {
                string = "未知"
            }
        }
        return string
    }

    /**
     * Returns a drawable id for setBackgroundResource. 0 and unknown values share
     * bg_newbit_task_action, 1 uses the _write variant and 2 the _gray one; a status of 2
     * therefore shows the claimed text in gray on the gray background.
     */
    private fun getBgColor(tage: Int): Int {
        var bg = com.belraro.jianzhi_1.sk.R.drawable.bg_newbit_task_action
        when (tage) {
            1 -> {
                bg = com.belraro.jianzhi_1.sk.R.drawable.bg_newbit_task_action_write
            }
            2 -> {
                bg = com.belraro.jianzhi_1.sk.R.drawable.bg_newbit_task_action_gray
            }
            else -> {
                bg = com.belraro.jianzhi_1.sk.R.drawable.bg_newbit_task_action
            }
        }
        return bg
    }

}
