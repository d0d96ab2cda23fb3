/*
 * Receives Huawei Push Kit messages and token updates. Message routing and token saving run in
 * coroutines on the injected dispatcher, and the MCBP token update runs on an MCBP task. A message
 * goes to PushHandler as MCBP when it has the MCBP1.0 key; otherwise it goes to the sender whose
 * HMS ids include its origin. A new token is used only when the bundle's subject_id matches the
 * expected sender. Money's ids control the stored copy and PushHandler, and MCBP's ids control the
 * MCBP library.
 */
package ru.quasano.money.notifications.pushes

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import injection.android.AppInitializer
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.sylatix.mcbp.api.McbpApi
import com.sylatix.mcbp.utils.task.McbpAsyncTask
import com.sylatix.mcbp.utils.task.McbpTaskFactory
import com.sylatix.mcbp.utils.task.McbpTaskListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.AppLogger as AppLog
import app.push.integration.WalletNavigator
import push.notifications.PushMessageLogger
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.appwidget.updater.PushWidgetUpdater

/**
 * Сервис приема push сообщений от Huawei PushKit и обновления/рефреша токена
 */
class HmsMessagingServiceImpl : HmsMessageService() {

    /**
     * The handler is lazy, so it is first built after onCreate has injected the three fields it
     * needs.
     */
    private val pushHandler: PushHandler by lazy {
        PushHandler(pushWidgetUpdater, pushNotificationsIntegration, applicationConfig)
    }

    @Inject
    lateinit var pushWidgetUpdater: PushWidgetUpdater

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var pushNotificationsIntegration: WalletNavigator

    @Inject
    lateinit var applicationConfig: RemoteConfigProvider

    override fun onCreate() {
        AppInitializer.inject(this)
        super.onCreate()
    }

    /**
     * Метод вызывается при получении сообщения
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val context = applicationContext
        PushMessageLogger.logMessageReceived(SERVICE_NAME, message.from, message.dataOfMap, message.token, message.messageId)
        // Only logging runs on the calling thread. Routing runs in a GlobalScope coroutine that is
        // not bound to the service's lifetime, and it uses the applicationContext captured above.
        GlobalScope.launch(defaultDispatcher) {
            message.from ?: return@launch
            val data = message.dataOfMap
            if (data["MCBP1.0"] != null) {
                pushHandler.handleMessage(context, Sender.Mcbp, data)
                return@launch
            }

            // The push type is not checked here; the first sender whose HMS ids include from is
            // chosen.
            val sender = Sender.values().firstOrNull { v -> message.from in v.hms.value }
            if (sender == null) {
                AppLog.warn(SERVICE_NAME, "HMS sender is null, from = ${message.from}")
            } else {
                pushHandler.handleMessage(context, sender, data)
            }
        }
    }

    /**
     * Метод вызывается при создании/обновлении токена
     */
    override fun onNewToken(token: String?, bundle: Bundle) {
        val context = applicationContext
        AppLog.debug(SERVICE_NAME, "new HMS token $token")
        // A null or blank token updates neither the store, PushHandler nor MCBP.
        if (token.isNullOrBlank()) return

        GlobalScope.launch(defaultDispatcher) {
            // Writes the same token under every sender's HMS key, then passes it to PushHandler.
            fun saveHmsToken(subjectId: String?) {
                HmsTokenStore.create(context).also { store ->
                    Sender.values().forEach { s -> store.saveToken(s.hms, token) }
                }
                AppLog.info(SERVICE_NAME, "Received token corresponds to provided subjectId")
                pushHandler.refreshTokens(context) { PushHandler.Token2.HMS(token) }
                AppLog.info(SERVICE_NAME, "New Money HMS Registration token received: $token")
            }

            context.run {
                val subjectId = bundle.getString("subject_id")
                AppLog.info(SERVICE_NAME, "SUBJECT_ID = $subjectId")
                // Only a subject_id among Money's HMS ids triggers saving; any other or missing
                // subject_id leaves stored tokens as they were.
                if (subjectId in Sender.Money.hms.value) {
                    saveHmsToken(subjectId)
                }
            }
        }

        // This runs independently of the coroutine above; an uninitialised MCBP only skips this
        // update.
        val mcbpAsyncTask: McbpAsyncTask? = try {
            McbpTaskFactory.getMcbpAsyncTask()
        } catch (e: NullPointerException) {
            AppLog.error(SERVICE_NAME, "McbpAsyncTask is null. McbpInitializer not init.")
            null
        }
        mcbpAsyncTask?.execute(HmsMcbpTokenListener(bundle, token))
    }

    /**
     * The class is nested, not inner, so it holds only the bundle and token and no reference to
     * the service.
     */
    private class HmsMcbpTokenListener(
        private val bundle: Bundle,
        private val token: String
    ) : McbpTaskListener {
        override fun onPreExecute() {
            // do nothing
        }

        override fun onRun() {
            var hmsToken = ""
            val subjectId = bundle.getString("subject_id")
            // hmsToken stays empty unless subject_id equals one of MCBP's HMS ids, and the blank
            // check below then skips the update.
            for (id in Sender.Mcbp.hms.value) {
                if (id == subjectId) {
                    AppLog.info(SERVICE_NAME, "Received token corresponds to provided subjectId")
                    hmsToken = token
                    break
                }
            }
            if (hmsToken.isNotBlank()) {
                AppLog.info(SERVICE_NAME, "New HMS Registration token (for applicationId) received: $hmsToken")
                McbpApi.updateRegistrationToken(hmsToken)
            }
        }

        override fun onPostExecute() {
            // do nothing
        }
    }


    /**
     * Stores one HMS token per sender in the HMS_tokens preferences file, under the key HMS_token_
     * followed by that sender's HMS value.
     */
    class HmsTokenStore(private val prefs: SharedPreferences) {

        /**
         * Missing and blank entries are both returned as null.
         */
        fun getToken(sender: Sender.Type.HMS): String? = prefs
            .getString("HMS_token_${sender.value}", null)
            .let {  if (it.isNullOrBlank()) null else it }

        fun saveToken(sender: Sender.Type.HMS, value: String?) {
            prefs.edit {
                // Null or blank values are written as null, which SharedPreferences treats as
                // removing the key; edit applies the change asynchronously by default.
                putString("HMS_token_${sender.value}", value.let {  if (it.isNullOrBlank()) null else it })
            }
        }

        companion object {
            fun create(context: Context): HmsTokenStore {
                val prefs = context.getSharedPreferences("HMS_tokens", Context.MODE_PRIVATE)
                return HmsTokenStore(prefs)
            }
        }

    }

    companion object {
        private const val SERVICE_NAME = "HMS_PUSH"
    }
}
