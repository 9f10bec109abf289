/*
 * Turns a "url|type" string into a promo popup: the first field is shown in MainDilogDialog, and
 * the second, read as an integer, picks what happens when the dialog reports type 2.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.R
import com.belraro.jianzhi_1.sk.ui.dialog.MainDilogDialog
import com.lanjie.library.ext.nav
import com.lanjie.library.ext.util.onclickNoRepeat
import com.lxj.xpopup.XPopup
import com.tamsiree.rxkit.RxSPTool

class HomeFragmentShowActivity(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.isNotEmpty()) {
            // For example, "pic.png|5" gives url "pic.png" and type 5, which opens the withdrawal
            // screen on confirm.
            val list = it.split("|")
            if (list.isNotEmpty()) {
                val url = list[0]
                // The second field must parse as an integer; a type outside 1 to 6 makes the
                // confirm do nothing.
                val type = list[1].toInt()
                val builder = XPopup.Builder(fragment.requireContext())
                    .asCustom(
                        MainDilogDialog(
                            fragment.requireActivity(),
                            url
                        ) { toType ->
                            RxSPTool.putBoolean(fragment.requireContext(), "frist_my", true)
                            // The frist_my preference is written on every callback from the
                            // dialog, before this check, so it is set whatever toType is.
                            if (toType == 2) {
                                when (type) {
                                    1 -> {
                                        // Types 1 and 2 post 0 or 1 to toMakeMoney in the shared
                                        // event view model.
                                        fragment.eventViewModel.toMakeMoney.value = 0
                                    }
                                    2 -> {
                                        fragment.eventViewModel.toMakeMoney.value = 1
                                    }
                                    3 -> {
                                        // Types 3 to 6 each navigate inside onclickNoRepeat, to
                                        // the share, release main, withdrawal and activity
                                        // screens.
                                        onclickNoRepeat {
                                            nav(fragment).navigate(R.id.action_to_share)
                                        }
                                    }
                                    4 -> {
                                        onclickNoRepeat {
                                            nav(fragment).navigate(R.id.action_to_release_main)
                                        }
                                    }
                                    5 -> {
                                        onclickNoRepeat {
                                            nav(fragment).navigate(R.id.action_to_withdrawal)
                                        }
                                    }
                                    6 -> {
                                        onclickNoRepeat {
                                            nav(fragment).navigate(R.id.action_to_activity)
                                        }
                                    }

                                }
                            }
                        })
                builder.show()
            }

        }
    }
}
