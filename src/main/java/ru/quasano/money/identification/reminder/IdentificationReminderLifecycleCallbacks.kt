/*
 * Keeps the identification reminder in step with the account status and the remote config. On
 * every started AppCompatActivity it observes the account while the activity is at least STARTED.
 * A stored per-account value records the config update time last applied and is also passed to the
 * scheduler as the reminder parameter. A value of 0 means no reminder is active.
 */
package ru.quasano.money.identification.reminder

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import account.AccountProvider
import account.observeWithLifecycle
import account.prefs.AccountPrefsManager
import app.identification.reminder.ReminderScheduler
import app.remoteconfig.RemoteConfigProvider
import app.util3.ActivityCallbacks
import ru.quasano.money.account.models.AccountStatus

internal class IdentificationReminderLifecycleCallbacks(
    private val accountProvider: AccountProvider,
    private val prefsResolver: AccountPrefsManager,
    private val appConfig: RemoteConfigProvider
) : ActivityCallbacks {

    override fun onActivityStarted(activity: Activity) {
        // Other activities get no observation, so only AppCompatActivity starts drive
        // rescheduling.
        if (activity !is AppCompatActivity) return

        accountProvider.observeWithLifecycle(
            activity,
            Lifecycle.State.STARTED
        ) { account ->
            val oneTimePrefs = prefsResolver.accountPrefs.currentIdentificationReminderInterval
            val identified = account.accountInfo.accountStatus != AccountStatus.ANONYMOUS
            val accountNumber = account.accountNumber

            // Identified accounts drop the stored reminder; anonymous ones reschedule it when the config time changes
            if (identified && oneTimePrefs.value != 0L) {
                ReminderScheduler.cancelReminder(activity, accountNumber)
                oneTimePrefs.setValue(0)
            } else if (!identified) {
                // Example: stored 0 and config 500 stores 500 and schedules with 500. Later
                // emissions with config 500 change nothing. If the config later reads 0, 0 is
                // stored and the reminder is cancelled.
                if (oneTimePrefs.value != appConfig.lastUpdateTime) {
                    oneTimePrefs.setValue(appConfig.lastUpdateTime)
                    if (oneTimePrefs.value != 0L) {
                        ReminderScheduler.schedulePeriodicReminder(
                            activity, accountNumber,
                            oneTimePrefs.value
                        )
                    } else {
                        ReminderScheduler.cancelReminder(activity, accountNumber)
                    }
                }
            }
        }
    }
}
