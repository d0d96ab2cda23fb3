/*
 * Hosts the region selection screen: it inflates a container layout, sets up the back-arrow
 * toolbar and places a RegionSelectionFragment into the container on first creation.
 */
package ru.quasano.money.payments.payment.receipts.regionSelection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.you.money.R
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ui.theme.BaseThemedActivity

class RegionSelectionActivity : BaseThemedActivity() {

    companion object IntentFactory {

        /**
         * Callers start the screen with this intent, which carries no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, RegionSelectionActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        setupToolbar()
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            commitFragmentTransaction {
                it.replace(R.id.container, RegionSelectionFragment.newInstance())
            }
        }
    }

    private fun setupToolbar() {
        setupToolbarWithHomeIndicator(
            toolbar = findViewById<TopBarDefault>(R.id.top_bar).toolbar,
            title = getString(R.string.receipts_autoselect_region_action),
            R.drawable.ic_arrow_back_gray_24dp
        )
    }
}
