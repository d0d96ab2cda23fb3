/*
 * Hosts the onboarding main screen: on creation it injects itself from the onboarding component,
 * sets the layout and places the main fragment in the container, and it turns the toolbar home
 * button into a back press.
 */
package ru.quasano.money.onboarding.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import res.LayoutIds
import res.ViewIds
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.onboarding.di.OnboardingFeatureComponentHolder
import ui.theme.BaseThemedActivity

class OnboardingMainActivity : BaseThemedActivity() {

    /**
     * Fetched during construction, before onCreate, from the holder's shared delegate.
     */
    private val component = OnboardingFeatureComponentHolder.onboardingComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)

        setContentView(LayoutIds.onboardingMain)

        // Reuses a fragment already registered under the tag, as after recreation, and asks the
        // provider for a new one only when none is found; replacing under the same tag keeps one
        // instance in the container.
        withFragmentManager { fm ->
            val fragment = fm.findFragmentByTag(OnboardingMainFragment.tag)
                ?: OnboardingFeatureComponentHolder.component.onboarding.mainFragment
            commitFragmentTransaction {
                it.replace(ViewIds.container, fragment, OnboardingMainFragment.tag)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item triggers the back dispatcher, and the call still falls through to super,
        // so the return value comes from the base class.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingMainActivity::class.java)
        }
    }
}
