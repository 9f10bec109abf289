/*
 * Callback that takes a string, shows it in MainDilogDialog as an XPopup, and acts only when the
 * dialog reports type 2.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.ui.dialog.MainDilogDialog
import com.lanjie.library.ext.nav
import com.lxj.xpopup.XPopup

class HomeFragmentGoShow(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        XPopup.Builder(fragment.requireContext())
            .asCustom(
                MainDilogDialog(
                    fragment.requireActivity(),
                    it
                ) { type ->
                    if (type == 2) {
                        // Type 2 navigates to the newbie task screen, then sets isShowActivity on
                        // the fragment.
                        nav(fragment).navigate(R.id.action_to_newbieTaskFragment)
                        fragment.isShowActivity = true
                    }
                })
            .show()
    }
}
