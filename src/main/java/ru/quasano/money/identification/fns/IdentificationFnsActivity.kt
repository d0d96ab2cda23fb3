/*
 * Hosts the FNS identification flow in a navigation host. onCreate inflates the layout and
 * installs the identification graph on its NavController. The toolbar home button is turned into a
 * back press, and createIntent builds the launching intent with an onboarding flag.
 */
package ru.quasano.money.identification.fns

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.Navigation
import ui.theme.BaseThemedActivity
import identification.R

internal class IdentificationFnsActivity : BaseThemedActivity() {

    /**
     * Lazy so the lookup runs only after setContentView has inflated the view with id R.id.host.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.host)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identification)
        navController.setGraph(R.navigation.graph_identification)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is routed through the back dispatcher, and the super result is still returned
        // afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Also generates a single-argument overload for Java callers, with the flag defaulting to
         * false.
         */
        @JvmOverloads
        fun createIntent(context: Context, isOnboardingInProgress: Boolean = false): Intent =
            Intent(context, IdentificationFnsActivity::class.java)
                .putExtra("ru.quasano.money.extra.IS_ONBOARDING_IN_PROGRESS", isOnboardingInProgress)
    }
}
