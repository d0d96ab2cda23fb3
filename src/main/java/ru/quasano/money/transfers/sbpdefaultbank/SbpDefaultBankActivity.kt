/*
 * Hosts a confirmation-code screen and serves as the view for SbpDefaultBankPresenter. The
 * presenter is built lazily, attached in onStart and detached in onStop, and it drives the UI
 * through the ConfirmCodeView callbacks below. User input flows back the other way: a full-length
 * code is sent to the presenter, and the repeat and empty-state buttons call navigateBack.
 * Presenter data lives in a BundleConfirmCodeStorage that is restored in onCreate and saved in
 * onSaveInstanceState. The activity finishes with RESULT_OK from close, or with RESULT_CANCELED
 * from the dialog in showTimerText.
 */
package ru.quasano.money.transfers.sbpdefaultbank

import analytics4.AnalyticsListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import io.you.money.R
import network.getApiClient
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.core.extensions.getContentView
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.utils.Async
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.quasano.money.utils.SystemClockImpl
import ru.quasano.money.utils.YmCountDownTimerImpl
import ru.quasano.money.wallet.api.sbp.SbpApiRepositoryImpl
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.utils.notice.showErrorSnackbar
import ru.evtatia.sdk.gui.utils.notice.showMessage
import ru.evtatia.sdk.gui.widget.ConfirmCodeInputView
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import app.sbp.binding.BundleConfirmCodeStorage
import app.sbp.binding.ConfirmCodeView
import app.sbp.binding.ResourceCybeVioStrings
import app.sbp.binding.SbpDefaultBankPresenterContract
import sms.SmsBroadcastReceiver
import ui.theme.BaseThemedActivity

/**
 * Screen for setting up the SBP default bank.
 */
class SbpDefaultBankActivity : BaseThemedActivity(), ConfirmCodeView {

    /**
     * These view lookups are lazy, so none of them may be read before setContentView runs in
     * onCreate.
     */
    private val emptyAction by lazy { findViewById<SecondaryButtonView>(R.id.empty_action) }
    private val emptyIcon by lazy { findViewById<AppCompatImageButton>(R.id.empty_icon) }
    private val emptyText by lazy { findViewById<TextView>(R.id.empty_text) }

    private val stateFlipper by lazy { findViewById<StateFlipViewGroup>(R.id.state_flipper) }
    private val codeInput by lazy { findViewById<ConfirmCodeInputView>(R.id.code_input) }
    private val error by lazy { findViewById<TextView>(R.id.error) }
    private val repeat by lazy { findViewById<TextBodyView>(R.id.repeat) }
    /**
     * Created on first access, and creation reads state, so presenter must not be touched until
     * onCreate has assigned state. The listeners in setupViews only capture it, and onStart is the
     * first lifecycle call that reads it.
     */
    private val presenter: SbpDefaultBankPresenterContract by lazy { createPresenter() }
    private lateinit var state: BundleConfirmCodeStorage

    /**
     * Both must be set from outside before use: applicationConfig before onCreate reaches
     * setupViews, and analyticsSender before the presenter sends an event. Otherwise lateinit
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsSender: AnalyticsListener
    lateinit var applicationConfig: RemoteConfigProvider

    private fun setupViews() {
        // Stays disabled until showCodeInput enables it; resetTimer disables it again.
        repeat.isEnabled = false
        repeat.setOnClickListener {
            presenter.navigateBack()
        }
        codeInput.apply {
            // The accepted code length comes from applicationConfig.cacheTtl, converted with
            // toInt.
            maxLength = applicationConfig.cacheTtl.toInt()
            setOnValueChangedListener {
                // Submits automatically when the value reaches maxLength. For example, with
                // maxLength 6 the sixth character sends the code, and shorter values send nothing.
                if (value.length == maxLength) {
                    presenter.sendConfirmationCode(value)
                }
            }
        }
        setupEmptyState()
    }

    private fun createPresenter(): SbpDefaultBankPresenterContract {
        // The analytics lambda reads analyticsSender each time an event fires, not at
        // construction. The SMS receiver takes this activity as its Context.
        return SbpDefaultBankPresenter(SbpApiRepositoryImpl(getApiClient()), state,
                ResourceCybeVioStrings(this.resources),
                { analyticsEvent -> analyticsSender.onEvent(analyticsEvent) },
                YmCountDownTimerImpl(), SystemClockImpl(), SmsBroadcastReceiver(this), Async.getScheduler())
    }

    private fun setupToolbar() {
        val toolbarWrapper = findViewById<TopBarDefault>(R.id.app_bar)
        setupToolbarWithHomeIndicator(
                toolbarWrapper.toolbar,
                null,
                R.drawable.ic_arrow_back_gray_24dp
        )
    }

    private fun setupEmptyState() {
        emptyText.text = getString(R.string.err_unknown)
        // If the drawable resolves to null, the icon is cleared; otherwise it is tinted with the
        // ghost colour first.
        emptyIcon.setImageDrawable(
                AppCompatResources.getDrawable(this, R.drawable.ic_close_m)
                        ?.apply { tint(ContextCompat.getColor(this@SbpDefaultBankActivity, R.color.color_type_ghost)) }
        )
        emptyAction.text = emptyAction.resources.getText(R.string.action_try_again)
        emptyAction.setOnClickListener {
            presenter.navigateBack()
        }
    }

    override fun showError(error: CharSequence) {
        this.getContentView().showErrorSnackbar(error).show()
    }

    override fun showInfoMessage(text: CharSequence) {
        repeat.text = text
    }

    override fun showTimerText(text: CharSequence) {
        // Shows a single-button alert, and pressing its close button ends the activity with
        // RESULT_CANCELED.
        withFragmentManager { fragmentManager ->
            YmAlertDialog.create(
                    fragmentManager,
                    YmAlertDialog.DialogContent(message = text.toString(), positiveText = resources.getString(R.string.button_close)))
                    .apply {
                        attachListener(object : YmAlertDialog.AlertDialogListener {
                            override fun onPositiveClick() {
                                setResult(RESULT_CANCELED)
                                finish()
                            }
                        })
                    }.show(fragmentManager)
        }
    }

    override fun showCodeInput() {
        repeat.isEnabled = true
    }

    override fun showErrorMessage(errorMessage: CharSequence) {
        // A blank message makes the error INVISIBLE, which keeps its layout space, and any other
        // text makes it visible. In both cases the typed code is wiped.
        error.also { view ->
            view.visibility = if (errorMessage.isBlank()) View.INVISIBLE else View.VISIBLE
            view.text = errorMessage
        }
        codeInput.value = ""
    }

    override fun showProgress() {
        withFragmentManager { ProgressDialog.show(it) }
    }

    override fun hideProgress() {
        withFragmentManager { ProgressDialog.hide(it) }
    }

    override fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showInlineError(error: CharSequence) {
        // The handler for the yes action is empty.
        getContentView().showMessage(error, getString(R.string.yes)) {}.show()
    }

    override fun fillCode(code: String) {
        codeInput.value = code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbp_default_bank)
        setupToolbar()
        setupViews()
        // Restores the data saved under SBP_DEFAULT_BANK_STATE, or starts from an empty Bundle on
        // a fresh launch. This assignment must come before onStart first reads presenter.
        state = BundleConfirmCodeStorage(
                savedInstanceState?.getBundle(SBP_DEFAULT_BANK_STATE) ?: Bundle()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the same Bundle the storage holds, so anything written into it survives
        // recreation.
        outState.putBundle(SBP_DEFAULT_BANK_STATE, state.bundle)
    }

    override fun clearCode() {
        // Switches the flipper to its error state; codeInput is not changed here.
        stateFlipper.showError()
    }

    override fun onStart() {
        super.onStart()
        // The view is attached only between onStart and onStop, and it is detached before
        // super.onStop runs.
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun resetTimer() {
        repeat.isEnabled = false
    }

    override fun showRestoredState() {
        // Returns the flipper to content, reversing the error state set by clearCode.
        stateFlipper.showContent()
    }

    companion object {

        private const val SBP_DEFAULT_BANK_STATE = "ru.quasano.money.extra.SBP_DEFAULT_BANK_STATE"

        /**
         * Creates an [Intent] that starts [SbpDefaultBankActivity].
         */
        fun createIntent(context: Context): Intent {
            // The Intent carries no extras; the screen's data comes only from the presenter and
            // from saved state.
            return Intent(context, SbpDefaultBankActivity::class.java)
        }
    }
}
