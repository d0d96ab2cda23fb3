/*
 * Hosts the confirmation screen: callers build the Intent through the companion factories, and on
 * first creation the activity reads its extras and places a ValreRaFragment in the container.
 */
package ru.quasano.money.valreRa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.events.ComponentScope
import io.you.money.R
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import ui.theme.BaseThemedActivity

@ComponentScope
class ValreRaActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_operation_confirmation)

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so replacing it again would drop its state.
        if (savedInstanceState == null) {
            // requireNotNull throws if the message or referrer extra is absent, which happens only
            // when the Intent was not built with createIntent.
            val message = requireNotNull(intent.getParcelableExtra<AuthenticationMessage>(EXTRA_MESSAGE))
            val immediate = intent.getBooleanExtra(EXTRA_IMMEDIATE, false)
            val referrer = requireNotNull(intent.getStringExtra(EXTRA_REFERRER))
            commitFragmentTransaction {
                it.replace(R.id.container, ValreRaFragment.newInstance(message, immediate, referrer))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button is routed to the back dispatcher so it acts like Back; super still
        // runs for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private const val EXTRA_MESSAGE = "ru.quasano.money.extra.MESSAGE"
        private const val EXTRA_IMMEDIATE = "ru.quasano.money.extra.IMMEDIATE"
        private const val EXTRA_REFERRER = "ru.quasano.money.extra.REFERRER"

        /**
         * Same extras as createIntent, plus IMMEDIATE set to true; without it, onCreate reads
         * false.
         */
        fun createImmediateIntent(context: Context, message: AuthenticationMessage, referrer: String): Intent =
            createIntent(context, message, referrer).putExtra(EXTRA_IMMEDIATE, true)

        fun createIntent(context: Context, message: AuthenticationMessage, referrer: String): Intent =
            Intent(context, ValreRaActivity::class.java)
                    .putExtra(EXTRA_MESSAGE, message)
                    .putExtra(EXTRA_REFERRER, referrer)
    }
}
