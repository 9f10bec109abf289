package com.lanjie.library.navigation

import androidx.navigation.NavController

/**
 * The app's navigation host (activity_main's host_fragment); [mNavController] is its NavController.
 */
open class NavHostFragment : androidx.navigation.fragment.NavHostFragment() {

    /**
     * A getter over navController, so it always gives the host's current controller.
     */
    val mNavController: NavController
        get() = navController
}
