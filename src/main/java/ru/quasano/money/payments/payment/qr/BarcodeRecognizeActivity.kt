/*
 * Hosts a barcode-recognition screen: the activity takes barcode content from its launching
 * intent, attaches one BarcodeRecognizeFragment and implements StatusNavigator and
 * ActivityLaunchers callbacks for it. Results from its two activity launchers are tagged with
 * request codes 31 and 3 and passed, together with the injected services and the current fragment,
 * to CategoryActionHelper. The lateinit services must be assigned before any callback or result
 * reaches them, or Kotlin throws UninitializedPropertyAccessException. The fragment field is set
 * in onCreate, and a result arriving while it is still null fails in requireNotNull.
 */
package ru.quasano.money.payments.payment.qr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import analytics4.AnalyticsSender
import app.ActivityLaunchers
import account.AccountProvider
import app.utils.extensions.isCredentialsAvailable
import io.you.money.R
import ru.quasano.money.CategoryActionHelper
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.identification_data.domain.StatusPage
import ru.quasano.money.payments.barcodeRecognize.BarcodeRecognizeFragment
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.view.WalletActivity
import ru.evtatia.sdk.gui.utils.extensions.hideTopBar
import ru.evtatia.sdk.gui.utils.extensions.showTopBar
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.yooprofiler.YooProfiler
import cyronor.StatusNavigator
import ui.theme.BaseThemedActivity
import ui.theme.ThemeRepository

class BarcodeRecognizeActivity : BaseThemedActivity(), StatusNavigator, ActivityLaunchers {

    lateinit var authManager: AuthManager

    lateinit var themeResolver: ThemeRepository

    lateinit var profiler: YooProfiler

    lateinit var analyticsSender: AnalyticsSender

    lateinit var accountProvider: AccountProvider

    private val referrerInfo by lazy { ReferrerInfo("BarcodeRecognize") }

    private val topBar by lazy { findViewById<TopBarDefault>(R.id.top_bar) }

    /**
     * Used as the fragment tag, so a recreated activity finds the fragment the FragmentManager
     * restored instead of adding a second one.
     */
    private val fragmentClassName = BarcodeRecognizeFragment::class.java.name

    private var fragment: BarcodeRecognizeFragment? = null

    /**
     * Registered as a property initializer because AndroidX requires launchers to be registered
     * before the activity reaches STARTED; code 31 lets CategoryActionHelper tell capture results
     * apart from picker results.
     */
    private val captureResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(31, result.resultCode, result.data)
    }

    /**
     * Same registration rule as the capture launcher; its results are handled under request code
     * 3.
     */
    private val pickerResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(3, result.resultCode, result.data)
    }

    override fun isInForeground(): Boolean {
        return isCredentialsAvailable
    }

    /**
     * Clears the title and makes the navigation icon a close button that finishes this activity
     * before showing the bar.
     */
    override fun showProgress() {
        topBar.apply {
            setTitle("")
            toolbar.setNavigationIcon(R.drawable.ic_close_m)
            toolbar.setNavigationOnClickListener { finish() }
            showTopBar()
        }
    }

    /**
     * Opens WalletActivity with an extras bundle asking for catalog page 1; this activity itself
     * is not finished here.
     */
    override fun hideProgress() {
        startActivity(
            WalletActivity.createIntent(
                this, 1,
                Bundle().apply {
                    putInt("ru.quasano.money.extra.CATALOG_INIT_PAGE", 1)
                }
            )
        )
    }

    /**
     * Only hides the top bar, so the activity and its fragment stay on screen.
     */
    override fun close() {
        topBar.hideTopBar()
    }

    override fun showStatus(context: Context, statusPage: StatusPage) {
        startActivity(IdentificationStatusesActivity.createStatusPageIntent(context, statusPage))
    }

    /**
     * The auth intent is built for processId with the current theme's resource, and its result
     * comes back through the picker launcher, that is, under request code 3.
     */
    override fun openFragment(fragment: Fragment, processId: String) {
        val intent = authManager.processRequest(processId, themeResolver.getCurrentTheme().themeRes)
        getPickerLauncher().launch(intent)
    }

    override fun openShowcase(showcaseReference: ShowcaseReference) {
        startActivity(
            ShowcasePaymentsActivity.buildIntent(
                this,
                url = showcaseReference.url,
                params = showcaseReference.params,
                format = showcaseReference.format,
                referrerInfo = referrerInfo
            )
        )
    }

    override fun getPickerLauncher(): ActivityResultLauncher<Intent> = pickerResultLauncher

    override fun getCaptureLauncher(): ActivityResultLauncher<Intent> = captureResultLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        addBarcodeRecognizeFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            super.onOptionsItemSelected(item)
        }

        else -> super.onOptionsItemSelected(item)
    }

    private fun addBarcodeRecognizeFragment() {
        // After recreation the restored fragment is reused here, so the barcode extra is read only
        // on first creation.
        fragment = findFragmentByTag(fragmentClassName) as BarcodeRecognizeFragment?
        if (fragment == null) {
            // Throws IllegalArgumentException when the intent lacks the extra, as it does when the
            // intent was not built by createIntent.
            val args = BarcodeRecognizeFragment.newInstance(
                requireNotNull(intent.getStringExtra("ru.quasano.money.extra.BARCODE_CONTENT"))
            )
            commitFragmentTransaction {
                it.add(R.id.container, args, fragmentClassName)
            }
            // Stored right away, so later results find the fragment without waiting for the
            // transaction to run.
            fragment = args
        }
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If the helper invokes the trailing lambda, this screen closes and WalletActivity opens
        // with its default intent.
        CategoryActionHelper.onActivityResult(
            fragment = requireNotNull(fragment),
            requestCode = requestCode,
            resultCode = resultCode,
            intent = data,
            profiler = profiler,
            analyticsSender = analyticsSender,
            accountProvider = accountProvider,
            themeResolver = themeResolver,
            authManager = authManager
        ) {
            finish()
            startActivity(WalletActivity.createIntent(this))
        }
    }

    companion object {
        /**
         * Builds an intent carrying the extra that addBarcodeRecognizeFragment requires.
         */
        fun createIntent(context: Context, barcodeContent: String): Intent {
            return Intent(
                context, BarcodeRecognizeActivity::class.java
            ).putExtra("ru.quasano.money.extra.BARCODE_CONTENT", barcodeContent)
        }
    }

}
