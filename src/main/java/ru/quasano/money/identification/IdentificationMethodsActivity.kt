/*
 * Hosts the identification methods fragment and serves as its router. Fragment lifecycle callbacks
 * built with methodsListener are registered before super.onCreate, so they also see fragments that
 * are restored from saved state. Calls on the listener send analytics, save account info, open the
 * statuses screen or an internal URL, and build the ZaltaFen intent. The fragment is added only
 * when no fragment with its tag exists, which keeps the restored one after recreation.
 */
package ru.quasano.money.identification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import analytics4.AnalyticsListener
import identification.ui.IntegrationFragmentCallbacks
import extensions.runInTransaction
import io.you.money.R
import identification.methods.IdentificationRouter
import ru.quasano.money.App
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.identification.identificationMethods.IdentificationMethodsFragment
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationActivity
import analytics.ActivityResultLauncherProvider
import ui.theme.BaseThemedActivity
import app.resources.third.UrlOpener

class IdentificationMethodsActivity : BaseThemedActivity(), ActivityResultLauncherProvider {

    /**
     * Must be assigned before the fragment asks to open a URL, or reading the lateinit throws.
     */
    lateinit var webManager: UrlOpener

    lateinit var analyticsSender: AnalyticsListener

    private val methodsListener = object : IdentificationRouter {

        override fun reportEvent(event: AnalyticsEvent) {
            analyticsSender.onEvent(event)
        }

        // Saves a copy whose status is replaced by the accountStatus argument, whatever status
        // accountInfo carried.
        override fun onAccountInfoLoaded(accountInfo: AccountInfo, accountStatus: AccountStatus) {
            App.getAccountManager().saveAccountInfo(
                accountInfo.copy(accountStatus = accountStatus),
                false
            )
        }

        // Starts the statuses screen but does not finish this activity, so it stays on the back
        // stack.
        override fun close() {
            startActivity(IdentificationStatusesActivity.createIntent(this@IdentificationMethodsActivity))
        }

        override fun openUrl(url: String, accountUid: Long) {
            webManager.openInternal(this@IdentificationMethodsActivity, url)
        }

        override fun createIntent(): Intent =
            ZaltaFenIdentificationActivity.createIntent(this@IdentificationMethodsActivity)
    }

    override val screenName = "identification.fullStart"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true flag makes the callbacks recursive, covering child fragments too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            IntegrationFragmentCallbacks(methodsListener),
            true
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identification_methods)
        withFragmentManager {
            // A fragment restored under this tag after a configuration change is kept, which
            // avoids a duplicate.
            if (findFragmentByTag(IDENTIFICATION_METHODS_FRAGMENT_TAG) == null) {
                it.runInTransaction {
                    replace(
                        R.id.container,
                        IdentificationMethodsFragment.factory.newInstance(
                            intent.getStringExtra(ARG_CITIZEN),
                            intent.getBooleanExtra(SHOW_SBER_IDENTIFICATION, false)
                        ),
                        IDENTIFICATION_METHODS_FRAGMENT_TAG
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home behaves like system back, and super still runs, with its result returned.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private const val ARG_CITIZEN = "ru.quasano.money.extra.citizen"
        private const val SHOW_SBER_IDENTIFICATION = "SHOW_SBER_IDENTIFICATION"
        private const val IDENTIFICATION_METHODS_FRAGMENT_TAG = "IdentificationMethodsFragment"

        /**
         * With the defaults, the citizen extra is stored as null and the flag as false, matching
         * the fallback onCreate uses.
         */
        fun createIntent(
            context: Context,
            citizen: String? = null,
            showSberIdentification: Boolean = false
        ): Intent {
            return Intent(context, IdentificationMethodsActivity::class.java)
                .putExtra(ARG_CITIZEN, citizen)
                .putExtra(SHOW_SBER_IDENTIFICATION, showSberIdentification)
        }
    }
}
