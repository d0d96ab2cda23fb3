/*
 * Hosts the About screen. onCreate inflates the layout, hands the top bar's toolbar and the about
 * title to setupToolbarWithBackButton, and then injects the activity through the feature
 * component. The static start launches it from a Context.
 */
package ru.quasano.money

import android.content.Context
import android.content.Intent
import android.os.Bundle
import about.R
import ru.quasano.money.di.AboutComponent
import ru.quasano.money.di.AboutFeatureComponentHolder
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.widget.TopBarDefault
import analytics.ActivityResultLauncherProvider
import ui.theme.BaseThemedActivity

class AboutActivity : BaseThemedActivity(), ActivityResultLauncherProvider {

    /**
     * This is a property initializer, so it runs when the activity object is constructed, before
     * onCreate, and the component holder must already be able to supply a component.
     */
    private val featureComponent: AboutComponent = AboutFeatureComponentHolder.getComponent()

    override val screenName: String = "About"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupToolbarWithBackButton(findViewById<TopBarDefault>(R.id.top_bar).toolbar, getString(R.string.about_title))
        // Injection runs after the layout and toolbar are set, so members it fills are not
        // available earlier in onCreate.
        featureComponent.injectActivity(this)
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
