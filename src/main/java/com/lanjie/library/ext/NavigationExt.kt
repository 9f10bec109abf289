package com.lanjie.library.ext

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of the navigation host this fragment is shown in.
 */
fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

/**
 * The extension also compiles to a static nav(Fragment), so the two would clash on the JVM without
 * this name.
 */
@JvmName("navOf")
fun nav(fragment: Fragment): NavController = fragment.nav()
