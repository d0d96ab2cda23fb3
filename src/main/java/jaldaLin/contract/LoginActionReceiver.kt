/*
 * Broadcast receiver that calls the supplied callback when an intent carries the login action
 * string; intents with any other action, or a null intent, are ignored.
 */
package jaldaLin.contract

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class LoginActionReceiver(
    private val onLoginClick: () -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            "ru.quasano.money.action.LOGIN_ACTION" -> onLoginClick()
        }
    }

    companion object
}
