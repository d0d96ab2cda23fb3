/*
 * Fetches a Huawei push token in the background when Huawei Mobile Services is usable, saves it in
 * HmsTokenStore under every sender's HMS type, and then hands it to a lazily built PushHandler to
 * refresh tokens. initialize returns at once while a coroutine does the work. The widget updater,
 * navigator and handler are created only when the token reaches the refresh step, so an early
 * return leaves them unbuilt.
 */
package ru.quasano.money.notifications.pushes

import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import app.remoteconfig.RemoteConfigProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.push.integration.WalletNavigator
import app.navigation2.AppNavigator
import push.notifications.PushNotificationsInitializer
import ru.quasano.money.appwidget.updater.PushWidgetUpdater

class HmsTokenHelperImpl(
    applicationConfig: RemoteConfigProvider
): PushNotificationsInitializer {

    private val pushWidgetUpdaterLazy = lazy {
        PushWidgetUpdater()
    }

    private val pushNotificationsIntegrationLazy = lazy<WalletNavigator> {
        AppNavigator()
    }

    private val pushHandlerLazy = lazy {
        PushHandler(
            widgetUpdater = pushWidgetUpdater,
            pushNotificationsIntegration = pushNotificationsIntegration,
            applicationConfig = applicationConfig,
        )
    }

    /**
     * These delegates take the lazy holders at construction, so they must stay below them; if
     * moved above, they would capture holders that are not yet assigned.
     */
    private val pushHandler by pushHandlerLazy
    private val pushNotificationsIntegration by pushNotificationsIntegrationLazy
    private val pushWidgetUpdater by pushWidgetUpdaterLazy

    private val tag = "HMS_PUSH"

    override fun initialize(context: Context) {
        // The coroutine runs in GlobalScope on the Default dispatcher, so no caller can cancel it,
        // and the blocking availability and getToken calls stay off the main thread.
        GlobalScope.launch(Dispatchers.Default) {
            @Suppress("TooGenericExceptionCaught")
            try {
                AppLogger.debug(tag, "Try receive HMS RNS Token")

                val hmsApiAvailability = HuaweiApiAvailability.getInstance()
                    .isHuaweiMobileServicesAvailable(context)
                if (hmsApiAvailability != ConnectionResult.SUCCESS) {
                    AppLogger.debug(tag, "Receiving HMS RNS Token failed")
                    return@launch
                }

                AppLogger.debug(tag, "HuaweiMobileServices is available")

                val appId = "HMS_APP_ID_PLACEHOLDER"
                // projectId is the entry of Sender.Money.hms.value that equals appId, or null when
                // no entry matches; that value is passed to getToken and logged unchanged.
                val projectId = Sender.Money.hms.value.firstOrNull { it == appId }
                val token = HmsInstanceId.getInstance(context).getToken(projectId)

                AppLogger.debug(tag, "Received HMS RNS Token:$token for projectId: $projectId")

                if (token.isNullOrBlank()) {
                    AppLogger.debug(tag, "HMS RNS Token is null or blank")
                    return@launch
                }

                val storage = HmsMessagingServiceImpl.HmsTokenStore.create(context)
                // The same token is written for every Sender, so Storage.getHuaweiToken finds it
                // in storage whichever sender it is asked for.
                Sender.values().forEach { sender -> storage.saveToken(sender.hms, token) }

                pushHandler.refreshTokens(context) {
                    PushHandler.Token2.HMS(token)
                }
            } catch (e: Exception) {
                AppLogger.debug(tag, "Receiving HMS RNS Token canceled with exception")
                e.printStackTrace()
            }
        }
    }
}
