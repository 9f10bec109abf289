/*
 * Lets the user paste a shopping link by long-pressing a text field, then tap buy to have the view
 * model fetch rebate data, which opens a dialog. Both the toolbar arrow and system back navigate
 * up. A label opens a help page in an external app. The service icon requests an image that is
 * shown once as a popup. lazyLoadData only calls initInfo, and getData runs only on the buy tap.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.shopping

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.databinding.FragmentShoppingRebateBinding
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ui.dialog.ImgDialog
import com.belraro.jianzhi_1.sk.ui.dialog.ShoppingDialog
import com.belraro.jianzhi_1.sk.ui.viewmodel.shopping.ShoppingRebateVM
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.showToast
import com.lanjie.library.ext.nav
import com.lxj.xpopup.XPopup

class ShoppingRebateFragment : BaseFragment<ShoppingRebateVM, FragmentShoppingRebateBinding>() {

    override fun layoutId(): Int = com.belraro.jianzhi_1.sk.R.layout.fragment_shopping_rebate

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_title).text = "购物返利"

        requireView().findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            nav().navigateUp()
        }
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )


        val loading = LoadingView.Builder(requireActivity()).create()
        mViewModel.loading = loading


        mDatabind.vm = mViewModel

        // Returning true marks the long press as consumed, while false on empty input leaves it
        // unconsumed.
        requireView().findViewById<TextView>(R.id.tvCopy).setOnLongClickListener {
            //粘贴
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            // An empty clipboard gives an empty text, which the check below turns away.
            val pasteText = clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
            // Trimming makes a whitespace-only clip count as empty, and "  abc \n" becomes "abc".
            var trim = pasteText.trim()
            if (trim.isEmpty()) {
                showToast("暂无内容")
                return@setOnLongClickListener false
            }
            // The trimmed link is kept in the view model and also replaces the field's text, so
            // the user sees what will be used.
            mViewModel.shopUrl.value = trim
            requireView().findViewById<TextView>(R.id.tvCopy).text = trim
            true
        }

        requireView().findViewById<TextView>(R.id.tvBuy).setOnClickListener {
            // Calling this again with the same link fetches again, and each result comes back
            // through rebateData.
            mViewModel.getData()
        }

        requireView().findViewById<TextView>(R.id.label1).setOnClickListener {
            val uri = Uri.parse("http://app.rebate-help.example/home/login/jiaocheng")
            // ACTION_VIEW hands the http link to whichever installed app handles it, so the user
            // leaves this screen.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            requireContext().startActivity(intent)
        }

        requireView().findViewById<ImageView>(R.id.callServer).setOnClickListener {
            mViewModel.initImg()
        }

    }


    override fun lazyLoadData() {
        mViewModel.initInfo()
    }

    override fun createObserver() {
        mViewModel.rebateData.observe(viewLifecycleOwner) {
            // The emitted value is ignored, and the dialog gets the whole view model and reads
            // what it needs from it.
            XPopup.Builder(context)
                .asCustom(
                    ShoppingDialog(requireContext(),mViewModel)
                )
                .show()
        }
        mViewModel.imgString.observe(viewLifecycleOwner) {
            if (null != it) {
                XPopup.Builder(context)
                    .asCustom(
                        ImgDialog(requireContext(), mViewModel.imgString.value)
                    )
                    .show()
                // Resetting to null makes the observer fire once more with null, which the check
                // skips, so the popup shows once per request.
                mViewModel.imgString.value = null
            }
        }
    }


}
