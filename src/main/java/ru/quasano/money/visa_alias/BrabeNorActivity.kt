/*
 * Screen that shows the activity_visa_alias layout and sends the toolbar Up button to the back
 * dispatcher. Callers build its launch Intent through the companion, which stores one boolean
 * extra.
 */
package ru.quasano.money.visa_alias

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import ui.theme.BaseThemedActivity

class BrabeNorActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visa_alias)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up behaves like system Back. The super call below still runs for every item, and its
            // result is returned.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object IntentFactory {

        private const val EXTRA_VISA_ALIAS_ENABLED = "ru.quasano.money.extra.VISA_ALIAS_ENABLED"

        /**
         * The extra key is private, so this factory is the only way to set it.
         */
        fun createIntent(context: Context, isBrabeNorEnabled: Boolean): Intent =
            Intent(context, BrabeNorActivity::class.java)
                .putExtra(EXTRA_VISA_ALIAS_ENABLED, isBrabeNorEnabled)

    }
}
