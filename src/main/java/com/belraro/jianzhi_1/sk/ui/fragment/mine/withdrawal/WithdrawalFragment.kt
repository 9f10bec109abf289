/*
 * Shows the withdrawal form, binding the view model and a ProxyClick handler into the data-binding
 * layout. initView gives the view model a loading dialog, then requests data at once, so
 * lazyLoadData does nothing. The click handlers navigate, submit a withdrawal, or fill in the
 * whole balance.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.mine.withdrawal

import android.os.Bundle

import com.belraro.jianzhi_1.databinding.FragmentWithdrawalBinding
import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.app.base.BaseFragment
import com.belraro.jianzhi_1.sk.ui.viewmodel.mine.WithdrawaleViewModel
import com.belraro.jianzhi_1.sk.weight.LoadingView
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.util.onclickNoRepeat

class WithdrawalFragment : BaseFragment<WithdrawaleViewModel, FragmentWithdrawalBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val loadingView = LoadingView.Builder(requireActivity()).create()
        mViewModel.loading = loadingView
        mDatabind.click = ProxyClick()
        mDatabind.data = mViewModel
        mViewModel.getData()
    }

    override fun lazyLoadData() {

    }

    override fun layoutId(): Int = R.layout.fragment_withdrawal

    inner class ProxyClick {

        fun toFish() {
            nav().navigateUp()
        }

        fun toDeatails() {
            nav().navigate(R.id.toDetails)
        }

        fun withdrawal() {
            onclickNoRepeat {
                // navigateUp is passed as the callback, so the screen closes only when addData
                // calls it back.
                mViewModel.addData { nav().navigateUp() }
            }
        }

        fun allMoney() {
            onclickNoRepeat {
                // Copies the loaded balance into the amount field. If withdrawData has not loaded
                // or its money is null, the field gets an empty string.
                mViewModel.money.postValue(mViewModel.withdrawData.value?.money ?: "")
            }
        }
    }
}
