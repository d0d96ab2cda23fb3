/*
 * Hosts the fines SDK main screen. On a fresh start it resets the fines service, sets global SDK
 * state in YooFinesSDK and forwards the launch extras into the presenter. The presenter reports
 * back through showError and showMessage. Each of these logs an event and opens an alert dialog
 * tagged with a request code. Button clicks come back through onPositiveClicked and
 * onNegativeClicked and are routed by that code. router and preference are lateinit and must be
 * assigned before showError or a dialog click reaches them.
 */
package ru.quasano.sdk.fines.presentation.mainscreen

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import extensions.toMap
import app.checkout.SdkPreferences
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import app.fines.di2.FinesMessageNotifier
import fines.di3.ZaltaFenView
import app.ui.ProgressView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import payment.BaseActivity
import ru.quasano.sdk.fines.YooFinesSDK

internal class YooFinesActivity : BaseActivity<YandexFinesPresenter>(), ZaltaFenView, ProgressView {

    lateinit var router: FinesMessageNotifier
    lateinit var preference: SdkPreferences

    @InjectPresenter lateinit var presenter: YandexFinesPresenter

    private var dialog: AlertDialog? = null

    @ProvidePresenter
    fun createYandexPresenter(): YandexFinesPresenter {
        // Moxy calls this through the presenter binder; the instance comes from the base class and
        // is cast, so getOrCreatePresenter must return a YandexFinesPresenter.
        return getOrCreatePresenter() as YandexFinesPresenter
    }

    fun setToolbarClickListener(listener: View.OnClickListener?) {
        findViewById<View>(ViewIds.imageButton2).setOnClickListener(listener)
    }

    override fun getFragmentContainerId(): Int = ViewIds.topbar

    override fun getFallbackView() = findViewById<View>(ViewIds.topbar)

    override fun onErrorRetry() {
        presenter.retry()
    }

    override fun showError() {
        YooFinesSDK.trackEvent("fines.screen.notification")
        // The preference flag decides which error dialog is built; both variants use request code
        // DIALOG_TITLE_100, so their clicks are routed the same way.
        if (!preference.isUseCustomFont) {
            showAlertDialog(DIALOG_TITLE_100, 0, StringIds.tryagain, StringIds.cancel, 0, handler, null)
            return
        }
        // the extra button leads to the debug screen
        showAlertDialog(DIALOG_TITLE_100, 0, StringIds.tryagain, StringIds.cancel, StringIds.debug_short, handler, null)
    }

    override fun showContent() {
        YooFinesSDK.onSddStateListener?.apply { }
    }

    override fun onErrorCancel() {
        presenter.closeScreen()
    }

    override fun showMessage() {
        YooFinesSDK.trackEvent("fines.screen.notification")
        // With request code DIALOG_TITLE_101 the positive button opens the system date settings
        // and the negative one finishes the activity.
        showAlertDialog(DIALOG_TITLE_101, StringIds.wrong_date_title, StringIds.wrong_date_text, StringIds.settings, StringIds.cancel, handler, null)
    }

    override fun onNegativeClicked(requestCode: Int) {
        // Clicks are routed by the request code the dialog was shown with; unknown codes go to the
        // base class.
        when (requestCode) {
            DIALOG_TITLE_101 -> finish()
            // For the error dialog the negative callback does nothing unless the preference flag
            // is set, in which case it navigates to the debug screen.
            DIALOG_TITLE_100 -> if (preference.isUseCustomFont) {
                router.navigateTo(DEBUG_SCREEN)
            }
            else -> super.onNegativeClicked(requestCode)
        }
    }

    override fun onPositiveClicked(requestCode: Int) {
        when (requestCode) {
            DIALOG_TITLE_101 -> startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS), 8766)
            DIALOG_TITLE_100 -> finish()
            else -> super.onPositiveClicked(requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // back from the system date settings
        if (requestCode == 8766) {
            // The SDK is initialised again whatever result code the settings screen returned.
            presenter.initSdk()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a fresh start resets the fines service; an activity recreated from saved state
        // keeps the current one.
        if (savedInstanceState == null) {
            YooFinesSDK.resetFinesService()
        }
        when {
            // The application type is set before super.onCreate, so it is already in place when
            // the base class runs; without the extra it is left unchanged.
            intent.getBooleanExtra(FROM_YA_MONEY, false) ->
                YooFinesSDK.applicationType = YooFinesSDK.ApplicationType.EvtaTia
        }
        super.onCreate(savedInstanceState)
        // Unlike the extras below, this flag is reread on every creation and defaults to false.
        YooFinesSDK.fromEvtaTia = intent.getBooleanExtra(FROM_YA_MONEY_SETTINGS, false)
        setContentView(LayoutIds.activity_fines_yandex)
        progressBar = findViewById<ProgressBar>(ViewIds.progress)
        // Extras are forwarded to the presenter only on a fresh start, not when the activity is
        // recreated.
        if (savedInstanceState == null) {
            val token = intent.getStringExtra(YANDEX_TOKEN)
            val instanceId = intent.getStringExtra(INSTANCE_ID)
            // The token and instance id are stored only for the EvtaTia application type and only
            // when both are present.
            if (YooFinesSDK.applicationType == YooFinesSDK.ApplicationType.EvtaTia &&
                    token != null && instanceId != null) {
                presenter.saveToken(token)
                presenter.saveInstanceId(instanceId)
            }
            presenter.setFineNumber(intent.getStringExtra(FINE_UUID))
            presenter.setDriverLicense(intent.getStringExtra(DRIVER_LICENSE))
            presenter.setRegistrationCert(intent.getStringExtra(REGISTRATION_CERT))
            presenter.setScreenName(intent.getStringExtra(SCREEN_NAME))
            intent.getStringExtra(EXTRA_MESSAGE)?.apply { presenter.showMessage(this) }
            presenter.setSaveDocs(intent.getBooleanExtra(EXTRA_SAVE_DOCS, false))
            val sts = intent.getBundleExtra(STS_MIGRATION)
            val drv = intent.getBundleExtra(DRV_MIGRATION)
            // Migration data is passed on only when both bundles are present, each converted to a
            // map with toMap.
            if (sts != null && drv != null) {
                presenter.setMigrationSubscriptions(sts.toMap(), drv.toMap())
            }
        }
    }

    override fun onDestroy() {
        YooFinesSDK.onSddStateListener?.apply { }
        super.onDestroy()
    }

    override fun onPause() {
        dialog?.dismiss()
        super.onPause()
    }

    companion object {

        /**
         * Request codes that tell the two dialogs apart in the click and result callbacks; the
         * string constants below are intent extra keys.
         */
        private const val DIALOG_TITLE_100: Int = 102
        private const val DIALOG_TITLE_101: Int = 101
        private const val DEBUG_SCREEN = "DEBUG_SCREEN"
        private const val YANDEX_TOKEN = "YANDEX_TOKEN"
        private const val INSTANCE_ID = "INSTANCE_ID"
        private const val FINE_UUID = "FINE_UUID"
        private const val DRIVER_LICENSE = "pref_driver_license"
        private const val REGISTRATION_CERT = "pref_registration_cert"
        private const val SCREEN_NAME = "open_screen"
        private const val EXTRA_MESSAGE: String = "extra_message"
        private const val EXTRA_SAVE_DOCS = "EXTRA_SAVE_DOCS"
        private const val FROM_YA_MONEY = "FROM_YA_MONEY"
        private const val FROM_YA_MONEY_SETTINGS = "FROM_YA_MONEY_SETTINGS"
        private const val STS_MIGRATION = "STS_MIGRATION"
        private const val DRV_MIGRATION = "DRV_MIGRATION"
    }

}
