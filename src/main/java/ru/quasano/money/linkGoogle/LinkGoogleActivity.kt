/*
 * Shows the linking screen from the link_google_activity layout and makes the toolbar home button
 * act like back; callers build its launch intent through createIntent.
 */
package ru.quasano.money.linkGoogle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import io.you.money.R
import ui.theme.BaseThemedActivity

/**
 * Активити для процесса привязки кошелька к гугл аккаунту
 */
class LinkGoogleActivity : BaseThemedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.link_google_activity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * gspCallbackUrl is stored under the googleWebLink extra key, not under a key named after
         * the parameter, while isAppIntent keeps its own name.
         */
        fun createIntent(context: Context, gspCallbackUrl: String, isAppIntent: Boolean): Intent {
            return Intent(context, LinkGoogleActivity::class.java)
                .putExtra("ru.quasano.money.extra.googleWebLink", gspCallbackUrl)
                .putExtra("ru.quasano.money.extra.isAppIntent", isAppIntent)
        }
    }
}
