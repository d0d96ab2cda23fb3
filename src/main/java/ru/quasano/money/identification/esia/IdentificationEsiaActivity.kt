/*
 * Hosts the ESIA identification flow by inflating a layout that holds a navigation host and
 * installing the identification_esia_navigation graph on it. createIntent builds the launch Intent
 * and always carries the onboarding flag, which defaults to false.
 */
package ru.quasano.money.identification.esia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.Navigation
import ui.theme.BaseThemedActivity
import identification.IdResources
import identification.LayoutResources
import identification.ui.NavGraphRes

class IdentificationEsiaActivity : BaseThemedActivity() {

    /**
     * Lookup is lazy so it runs after setContentView, once the nav host view exists.
     */
    private val navController by lazy { Navigation.findNavController(this, IdResources.nav_host) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.identification_esia_activity)
        navController.setGraph(NavGraphRes.identification_esia_navigation)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button goes through the back dispatcher, so registered callbacks such as
        // the fragment's get it too; super still decides the return value.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher {

        fun createIntent(context: Context, isOnboardingInProgress: Boolean = false): Intent {
            return Intent(context, IdentificationEsiaActivity::class.java).apply {
                putExtra("ru.quasano.money.extra.IS_ONBOARDING_IN_PROGRESS", isOnboardingInProgress)
            }
        }
    }
}
