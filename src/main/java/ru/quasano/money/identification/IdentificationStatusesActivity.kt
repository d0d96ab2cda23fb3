/*
 * Hosts one IdentificationStatusesFragment in R.id.container and links it to analytics, the API
 * client and navigation through statusListener. onCreate first registers the lifecycle callbacks
 * that carry the listener. It then applies an optional account id from the intent and adds the
 * fragment once, with the intent extras as its arguments. Later intents go to the same fragment
 * through setIntentArguments rather than to a new instance.
 */
package ru.quasano.money.identification

import analytics4.AnalyticsListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import identification.ui.IntegrationFragmentCallbacks
import io.you.money.R
import identification.status.StatusAnalytics
import network.converter.InternalApiClient
import ru.quasano.money.App
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.identification.status.IdentificationStatusesFragment
import ru.quasano.money.identification_data.domain.StatusPage
import ru.quasano.money.utils.secure.Credentials
import app.tasks.AccountInfoTask
import ui.theme.BaseThemedActivity
import extensions.runInTransaction

class IdentificationStatusesActivity : BaseThemedActivity() {

    /**
     * Both lateinit fields must be assigned before any statusListener method runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var internalApiClient: InternalApiClient

    lateinit var analyticsSender: AnalyticsListener

    private val statusListener = object : StatusAnalytics {

        override fun sendEvent(event: AnalyticsEvent) {
            analyticsSender.onEvent(event)
        }

        override fun setAccessToken(accessToken: String) {
            // The token is set first, so AccountInfoTask, which receives this same client, starts
            // only after the change.
            internalApiClient.setAccessToken(accessToken)
            AccountInfoTask(internalApiClient, false)
                .run()
        }

        override fun onScreenShown() {
            startActivity(IdentificationMethodsActivity.createIntent(this@IdentificationStatusesActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is registered before super.onCreate, which can restore fragments from saved state,
        // so restored fragments are seen as well. The true argument also covers nested fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            IntegrationFragmentCallbacks(statusListener), true
        )
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_identification_statuses)

        // Apply the account passed with the intent, if any
        intent.extras?.getString("AccountIdExtra")?.also { accountId ->
            if (Credentials.isKeyAvailable()) {
                // When a key is available, the id becomes the current account; otherwise the
                // account with that id is removed. A null extra, as from the default of
                // createStatusPageIntent, skips both branches.
                App.getAppSettings().currentAccountPreference().setValue(accountId)
            } else {
                App.getAccountManager().removeAccountIfExists(App.getAccountManager().findAccount(accountId))
            }
        }

        withFragmentManager {
            // The tag check prevents a second fragment after recreation, since the manager has
            // already restored the first.
            if (findFragmentByTag("IdentificationStatusesFragment") == null) {
                it.runInTransaction {
                    val fragment = IdentificationStatusesFragment()
                    fragment.arguments = intent.extras
                    replace(R.id.container, fragment, "IdentificationStatusesFragment")
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // New extras go only to the existing fragment. If no fragment of that type is found under
        // the tag, the safe cast yields null and the extras are dropped.
        super.onNewIntent(intent)
        (findFragmentByTag("IdentificationStatusesFragment") as? IdentificationStatusesFragment)
            ?.setIntentArguments(intent.extras)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, IdentificationStatusesActivity::class.java)
        }

        @JvmStatic
        fun createActionIntent(context: Context, action: String): Intent {
            return Intent(context, IdentificationStatusesActivity::class.java)
                .putExtra(action, true)
        }

        fun createStatusPageIntent(context: Context, page: StatusPage, accountId: String? = null): Intent {
            return Intent(context, IdentificationStatusesActivity::class.java).apply {
                putExtra("StatusPageExtra", page)
                putExtra("AccountIdExtra", accountId)
            }
        }
    }
}
