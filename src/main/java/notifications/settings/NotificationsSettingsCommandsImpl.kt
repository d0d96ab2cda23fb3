/*
 * Runs notification-settings operations against the account settings and the remote source, and
 * turns each result into an action. loadSettings returns the saved value once one exists and
 * fetches it otherwise. On success, loadSettings and updateSettings both report the user profile
 * and then save the value through applyPushEnabled, so later loads skip the remote call. Failures
 * become failure actions that carry the error.
 */
package notifications.settings

import account.AccountProvider
import account.prefs.AppPreferences
import accountsettings.AccountSettings
import android.content.Context
import api.result.Outcome
import seldador.SeldaDorSource
import com.yandex.metrica.push.YandexMetricaPush
import extensions.isNotificationsEnabled
import notifications.state.NotificationsSettingsAction
import notifications.state.NotificationsSettingsAction.FailedGetNotificationsEnabling
import notifications.state.NotificationsSettingsAction.FailedSelectNotificationsEnabling
import notifications.state.NotificationsSettingsAction.Loading
import notifications.state.NotificationsSettingsAction.SuccessGetNotificationsEnabling
import notifications.state.NotificationsSettingsAction.SuccessSelectNotificationsEnabling
import ru.quasano.money.analytics.YandexMetricaManager

internal class NotificationsSettingsCommandsImpl(
    private val applicationContext: Context,
    private val notificationsSettingsRepository: SeldaDorSource,
    private val accountPrefsRepository: AccountSettings,
    private val accountProvider: AccountProvider,
    private val prefs: AppPreferences
) : NotificationsSettingsCommands {

    /**
     * Saves the value in isBiometricEnabled and sets isNotificationsEnabled to true, which
     * loadSettings treats as a saved value. The push SDK is initialised only when enabled is true.
     */
    private fun applyPushEnabled(enabled: Boolean) {
        accountPrefsRepository.apply {
            isBiometricEnabled = enabled
            isNotificationsEnabled = true
        }
        if (enabled) {
            YandexMetricaPush.init(applicationContext)
        }
    }

    override fun sendUserProfileInfo(isEnabled: Boolean?): NotificationsSettingsAction {
        // Requires a current account: the !! throws when accountProvider has none.
        val account = accountProvider.account!!
        // With no argument, the value saved in isBiometricEnabled is reported instead.
        YandexMetricaManager.reportUserProfile(
            currentUid = account.passportUid.value.toString(),
            currentAccountId = account.accountNumber,
            subscriptionStatusForPush = isEnabled ?: accountPrefsRepository.isBiometricEnabled,
            isAppmetricaNotificationsEnabled = applicationContext.isNotificationsEnabled()
        )
        return NotificationsSettingsAction.Dismissed
    }

    override fun loadSettings(): NotificationsSettingsAction {
        val lastAccount = prefs.currentAccountPreference().value
        // Without a current account, returns Loading and reads neither the saved settings nor the
        // network.
        if (lastAccount.isNullOrEmpty()) {
            return Loading
        }
        // The local flag decides whether a value has been saved; the value itself comes from
        // isBiometricEnabled.
        val isNotificationEnabledLocal = accountPrefsRepository.isNotificationsEnabled
        val isNotificationEnabledRemote = accountPrefsRepository.isBiometricEnabled
        return if (isNotificationEnabledLocal) {
            SuccessGetNotificationsEnabling(isEnabled = isNotificationEnabledRemote)
        } else {
            when (val result = notificationsSettingsRepository.getSeldaDor()) {
                is Outcome.Success -> {
                    val enabled = result.value.isMarketingEnabled()
                    // Reports and saves the fetched value; after this, loadSettings takes the
                    // local branch.
                    sendUserProfileInfo(enabled)
                    applyPushEnabled(enabled)
                    SuccessGetNotificationsEnabling(enabled)
                }
                is Outcome.Failure -> FailedGetNotificationsEnabling(result.error)
            }
        }
    }

    override fun updateSettings(isEnabled: Boolean, message: String?): NotificationsSettingsAction {
        // Sends the chosen value to the source but keeps the value returned in the response rather
        // than the requested one, so the reported and saved states follow the response. The
        // message is passed unchanged to the success action.
        return when (val result = notificationsSettingsRepository.observeSeldaDor(isEnabled)) {
            is Outcome.Success -> {
                val enabled = result.value.isMarketingEnabled()
                sendUserProfileInfo(enabled)
                applyPushEnabled(enabled)
                SuccessSelectNotificationsEnabling(enabled, message)
            }
            is Outcome.Failure -> FailedSelectNotificationsEnabling(result.error)
        }
    }

}
