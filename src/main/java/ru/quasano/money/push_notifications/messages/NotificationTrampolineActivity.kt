/*
 * A short-lived activity opened by notification taps. In onResume it forwards the tap's action and
 * extras to DismissNotificationService, may switch to or add the account named in the intent,
 * starts the Intent carried as an extra, and finishes 200 ms later. onPause also finishes it, so
 * it does not stay on the back stack.
 */
package ru.quasano.money.push_notifications.messages

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import account.prefs.AppPreferences
import account2.AccountRepository
import app.events.ComponentScope
import app.push.integration.FlagChecker

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@ComponentScope
class NotificationTrampolineActivity : AppCompatActivity() {

    /**
     * These three must be assigned before onResume needs them for a non-null account. Otherwise
     * lateinit access throws, and onResume's catch only logs the error.
     */
    lateinit var prefs: AppPreferences

    lateinit var accountManagerIntegration: AccountRepository

    lateinit var credentialsIntegration: FlagChecker

    /**
     * The Main dispatcher lets the delayed finish() run on the UI thread. With SupervisorJob, a
     * failed child does not cancel the scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val exceptionHandler = TrampolineExceptionHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(LOG_TAG, "NotificationTrampolineActivity created")
    }

    /**
     * Once the destination activity covers this one, it finishes here, often before the 200 ms
     * delayed finish fires.
     */
    override fun onPause() {
        super.onPause()
        Log.d(LOG_TAG, "Notification trampoline activity paused and finishing")
        finish()
    }

    override fun onResume() {
        super.onResume()
        try {
            val intent = intent
            if (intent == null) {
                Log.d(
                    LOG_TAG, "Notification trampoline activity received null intent." +
                            " Doing nothing.")
                finish()
                return
            }

            val intentAction = intent.action
            if (intentAction == null) {
                Log.d(
                    LOG_TAG, "Notification trampoline activity received intent with null action." +
                            " Doing nothing.")
                finish()
                return
            }

            Log.d(LOG_TAG, "Notification trampoline activity received intent: $intent")
            val account = intent.getStringExtra("ru.quasano.money.extra.ACCOUNT")

            val dismissNotificationIntent = Intent(
                this,

                DismissNotificationService::class.java
            )
            // Copying the action and every extra gives DismissNotificationService the same data
            // the notification tap carried.
            dismissNotificationIntent.action = intentAction
            val intentExtras = intent.extras
            if (intentExtras != null) {
                dismissNotificationIntent.putExtras(intentExtras)
            }
            startService(dismissNotificationIntent)

            runContentIntent(account, intent)

        } catch (ex: Exception) {
            Log.d(LOG_TAG, "Failed to route intent to notification receiver")
        }
        Log.d(
            LOG_TAG, "Notification trampoline activity finished processing. " +
                    "Delaying before finishing activity.")

        // The short delay keeps the activity alive while the destination activity starts. The
        // handler logs any exception from this block instead of crashing.
        coroutineScope.launch(exceptionHandler) {
            delay(200)
            finish()
        }
    }

    private fun runContentIntent(account: String?, intent: Intent) {
        // If credentialsIntegration.isAvailable() is true, only the current-account preference is
        // switched. Otherwise the account is looked up and added, and a lookup returning null
        // throws, which onResume catches.
        if (account != null) {
            if (credentialsIntegration.isAvailable()) {
                prefs.currentAccountPreference().value = account
            } else {
                accountManagerIntegration.addAccount(accountManagerIntegration.getAccount(account)!!)
            }
        }
        Log.d(LOG_TAG, "run content intent")
        // The destination is itself an Intent stored under the INTENT extra key. It starts only
        // after any account switch above.
        val destIntent = intent.getParcelableExtra<Intent>(
            "ru.quasano.money.extra.INTENT")
        startActivity(destIntent)
    }

    private class TrampolineExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(LOG_TAG, exception.toString())
        }

    }

    companion object {
        private const val LOG_TAG = "NotificationTrampolineActivity"
    }
}
