/*
 * Hosts the settings screen: it inflates its layout, gives the large top bar a back button and
 * title, and shows a single settings fragment in the container.
 */
package ru.quasano.money.view

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import analytics.ActivityResultLauncherProvider

import io.you.money.R

import ru.quasano.money.extensions.replaceAllowingStateLoss
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.view.fragments.SettingsFragment
import ru.evtatia.sdk.gui.widget.TopBarLarge

import ui.theme.BaseThemedActivity

@StabilityInferred(parameters = 0)
class SettingsActivity : BaseThemedActivity(), ActivityResultLauncherProvider {

    /**
     * Lazy so the lookup runs only after setContentView; reading it earlier would find no view.
     */
    private val topBar: TopBarLarge by lazy {findViewById<TopBarLarge>(R.id.top_bar)}

    override val screenName: String
        get() = "Settings"

    private fun setupToolbar() {
        setupToolbarWithBackButton(topBar.toolbar,
                    getString(R.string.user_settings_screen_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        this.setupToolbar()
        // The fragment manager restores the fragment on recreation, so a new one is added only on
        // first launch.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            replaceAllowingStateLoss(R.id.container, SettingsFragment.newInstance(), null)
        }
    }
}
