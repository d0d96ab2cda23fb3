/*
 * Hosts the auth confirmation screen by inflating its layout, and offers createIntent, which packs
 * AuthConfirmData under the extra key that AuthConfirmFragment reads back from the activity
 * intent.
 */
package ru.quasano.money.auth_confirm.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import ui.theme.BaseThemedActivity
import app.res.ids.LayoutIds
import ru.quasano.money.auth_confirm.domain.AuthConfirmData

class AuthConfirmActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.primary)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes to the back dispatcher, but the event still falls through to
            // super, whose result is returned.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context, authConfirmData: AuthConfirmData) =
            Intent(context, AuthConfirmActivity::class.java).apply {
                putExtra("ru.quasano.money.extra.authConfirmActivityData", authConfirmData)
            }
    }
}
