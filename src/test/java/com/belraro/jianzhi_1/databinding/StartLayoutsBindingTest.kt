package com.belraro.jianzhi_1.databinding

import android.app.Application
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.belraro.jianzhi_1.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * The layouts the start shows bind as BaseVmDbActivity / BaseVmDbFragment bind them: each gives its
 * *Binding class, and every view that class holds (found by tag or id) is there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartLayoutsBindingTest {

    @Test
    fun startLayoutsBindTheirViews() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // The layouts are inflated under the app's theme, as in the app, not under the bare
        // activity's default theme.
        activity.setTheme(R.style.AppTheme)
        val bindings = mutableListOf<Pair<ViewDataBinding, Class<*>>>(
            DataBindingUtil.setContentView<ActivityMainBinding>(activity, R.layout.activity_main) to ActivityMainBinding::class.java)
        val pages = listOf(
            R.layout.fragment_main to FragmentMainBinding::class.java,
            R.layout.fragment_home3 to FragmentHome3Binding::class.java,
            R.layout.fragment_task to FragmentTaskBinding::class.java,
            R.layout.fragment_home to FragmentHomeBinding::class.java,
            R.layout.fragment_share to FragmentShareBinding::class.java,
            R.layout.fragment_me to FragmentMeBinding::class.java)
        for ((layout, type) in pages) {
            bindings += DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layout, null, false) to type
        }
        for ((binding, type) in bindings) {
            // DataBindingUtil picks the binding class from the layout itself, so a layout that is
            // not a data-binding layout, or a different one, fails here.
            assertTrue("${binding.javaClass.simpleName} is not a ${type.simpleName}", type.isInstance(binding))
            for (field in type.declaredFields) {
                // Only the public View fields are the binding's view references. A null one means
                // that id or tag is absent from the inflated layout.
                if (Modifier.isPublic(field.modifiers) && View::class.java.isAssignableFrom(field.type)) {
                    assertNotNull("${type.simpleName}.${field.name}", field.get(binding))
                }
            }
        }
    }
}
