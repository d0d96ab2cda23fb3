/*
 * Shows the onboarding identification fragment inside a plain container, with a toolbar back
 * button and a skip menu item. The back key, the toolbar home arrow and skip all end in finish(),
 * which is overridden to play a slide-out animation. Through the integration interface, the
 * fragment gets intents for the statuses, ESIA and FNS screens, and a fresh intent is built each
 * time one is read. createIntent adds no extras, so the screen needs no input.
 */
package ru.quasano.money.view.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.binding3.FragmentContainerBinding
import onboarding.OnboardingIdentificationIntegration
import io.you.money.R
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.identification.esia.IdentificationEsiaActivity
import ru.quasano.money.identification.fns.IdentificationFnsActivity
import ru.quasano.money.identification.onboarding.OnboardingIdentificationFragment
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ui.theme.BaseThemedActivity

/**
 * Hosts the onboarding identification fragment and supplies it, through
 * OnboardingIdentificationIntegration, with the intents for the statuses, ESIA and FNS screens.
 */
internal class OnboardingIdentificationActivity : BaseThemedActivity(),
    OnboardingIdentificationIntegration {

    /**
     * Assigned at the start of onCreate; setupToolbar reads it, so it must be inflated first or
     * the lateinit access throws.
     */
    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // The fragment replaces the container on every onCreate, including recreation from saved
        // state.
        val fragment = OnboardingIdentificationFragment()
        commitFragmentTransaction {
            it.replace(R.ViewIds.container, fragment)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish is called whatever super.onBackPressed did, so back closes the screen even when
        // it only popped a fragment.
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.identification_menu_onboarding_identification, menu)
        // Returning true makes the inflated menu, which holds the skip item, visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow follows the same path as the back key, so it also finishes the
                // activity.
                onBackPressed()
                true
            }
            R.ViewIds.menu_skip -> {
                // Skip closes the screen directly and does not go through the back handling.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        setupToolbarWithBackButton(binding.topBar.toolbar)
    }

    // OnboardingIdentificationIntegration
    override val statusesIntent: Intent
        get() = IdentificationStatusesActivity.createIntent(this)

    override val esiaIntent: Intent
        get() = IdentificationEsiaActivity.createIntent(this, true)

    override val fnsIntent: Intent
        get() = IdentificationFnsActivity.createIntent(this, true)

    override fun finish() {
        super.finish()
        // Every exit path ends here, so back, up and skip all play the same slide animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    companion object ThemeActivityLauncher {
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingIdentificationActivity::class.java)
        }
    }
}
