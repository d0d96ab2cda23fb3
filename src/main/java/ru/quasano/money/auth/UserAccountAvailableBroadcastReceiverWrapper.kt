/*
 * Wraps a broadcast receiver that waits for the current-account-changed action that
 * YmAccountManagerImpl sends. On the first such broadcast it unregisters itself through the outer
 * `receiver` property, which is why it is an inner class. It then starts observing the account
 * provider so that later account emissions cancel the app's notifications.
 */
package ru.quasano.money.auth

import account.AccountProvider
import account.observeAccount
import account.prefs.di.AccountPrefsProvider
import analytics4.AnalyticsListener
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

class UserAccountAvailableBroadcastReceiverWrapper(
    private val analyticsSender: AnalyticsListener,
    private val accountPrefsProvider: AccountPrefsProvider,
    private val accountProvider: AccountProvider
) {

    inner class UserAccountAvailableBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                val action = intent.action
                // Null intents and any other action are ignored, so the receiver stays registered
                // until this action arrives.
                if ("ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED" == action) {
                    //ресивер нужен только до первой смены аккаунта
                    context.unregisterReceiver(receiver)
                    // Each emitted account clears the notifications the app has shown.
                    accountProvider.observeAccount { NotificationManagerCompat.from(context.applicationContext).cancelAll() }
                }
            }
        }
    }

    val receiver: BroadcastReceiver = UserAccountAvailableBroadcastReceiver()
}
