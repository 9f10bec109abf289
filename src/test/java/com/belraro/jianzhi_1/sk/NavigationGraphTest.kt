package com.belraro.jianzhi_1.sk

import android.app.Application
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The graph MainActivity's nav host loads holds every action the screens navigate with. Most fire from
 * the pages inside mainFragment, whose controller stands on mainFragment, so each must resolve from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphTest {

    /**
     * NavInflater needs a navigator named "fragment" for the graph's fragment elements. This one
     * makes plain destinations, so no fragment classes or manager are needed.
     */
    @Navigator.Name("fragment")
    private class FragmentDestinations : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        /**
         * Nothing is navigated here; only the graph's structure is read.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        override fun popBackStack() = true
    }

    /**
     * The test checks only the ids listed here. A new action the screens navigate with must be
     * added, or it goes unchecked.
     */
    private val actionsTheCodeUses = intArrayOf(
        R.id.action_to_login, R.id.action_to_service, R.id.action_to_service_home, R.id.action_to_bind_phone,
        R.id.action_to_activity, R.id.action_to_activity_info, R.id.action_to_newbieTaskFragment,
        R.id.action_to_newHighTaskFragment, R.id.action_to_web, R.id.action_to_home_web, R.id.action_to_home_tomee,
        R.id.action_goods_list, R.id.action_to_Goods_info, R.id.action_to_Goods_info_home, R.id.action_to_shopping,
        R.id.action_to_job_list, R.id.action_to_job_info, R.id.action_home_to_job_info, R.id.action_to_share,
        R.id.action_to_withdrawal, R.id.action_to_taskCashier, R.id.toDetails, R.id.action_to_income_details,
        R.id.action_to_money, R.id.action_to_rebate_order, R.id.action_to_reward_record, R.id.action_to_sign,
        R.id.action_to_qa, R.id.action_to_about_us, R.id.action_to_talent, R.id.action_to_maser_list,
        R.id.action_to_rule, R.id.action_to_task_list, R.id.action_to_selectedTask, R.id.action_to_task_info,
        R.id.action_task_info, R.id.action_to_get_task2, R.id.action_to_get_task3, R.id.action_to_release_main,
        R.id.action_release_task_rt, R.id.action_to_release_task_manger, R.id.action_to_audit,
        R.id.action_release_task, R.id.action_configuration_task
    )

    @Test
    fun everyActionResolvesFromTheStartDestination() {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentDestinations())
        val graph = NavInflater(RuntimeEnvironment.getApplication(), provider)
            .inflate(com.belraro.jianzhi_1.R.xml.main_navation)

        assertEquals(R.id.main_navation, graph.id)
        assertEquals(R.id.mainFragment, graph.startDestination)
        // getAction falls back to the destination's parent graphs, so the graph's global actions
        // also count as resolving from mainFragment.
        val start = graph.findNode(R.id.mainFragment)!!
        for (id in actionsTheCodeUses) {
            val name = RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)
            val action = start.getAction(id)
            assertNotNull("no action $name", action)
            // An action whose target id is not a node of the graph would throw when navigated.
            assertNotNull("$name leads nowhere", graph.findNode(action!!.destinationId))
        }
    }
}
