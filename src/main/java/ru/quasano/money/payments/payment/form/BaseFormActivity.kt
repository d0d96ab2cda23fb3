/*
 * Drives a form screen. On create it sets the layout, toolbar and presenter, then either builds a
 * new form fragment from the launch intent or takes the one the fragment manager restored.
 * Submitting passes an authorization check first. If the user is neither authorized nor allowed to
 * pay by card, an alert offers login, and a successful login resubmits the fragment's current
 * parameters. Subclasses supply the presenter, the fragment, the flow name and what submission and
 * resume do. createPresenter runs before the fragment exists, so a presenter must not touch
 * formFragment while it is being built.
 */
package ru.quasano.money.payments.payment.form

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import api.error.Failure2
import api.error.TechnicalFailure2
import app.logging.YooLogger
import app.utils.extensions.showAlertDialog
import io.you.money.R
import payments.ui.getPaymentParamsFromIntent
import ru.quasano.money.App
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.core.extensions.SessionNotAuthorizedException
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.forms.FormFragment
import ru.quasano.money.showcase.legacy.AllowedMoneySource
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.widget.TopBarDefault
import showcase.state.ShowcaseScreen
import ui.theme.BaseThemedActivity

@StabilityInferred(parameters = 0)
abstract class BaseFormActivity : BaseThemedActivity(), ShowcaseScreen {

	/**
	 * Assigned in onCreate by initFragment or restoreState. Every form callback and
	 * hasPaymentCardSource reads it, so none of them may run before onCreate.
	 */
	lateinit var formFragment: FormFragment

	/**
	 * Registered as a field initializer, so registration happens before the activity starts, as
	 * the Activity Result API requires.
	 */
	private val loginLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		::onLoginResult,
	)

	abstract fun restoreExtraState(savedInstanceState: Bundle)

	abstract fun submitParameters(parameters: Map<String, String>)

	abstract fun startPaymentActivity()

	abstract fun getFlowName(): String

	abstract fun createPresenter()

	abstract fun createFormFragment(
		intent: Intent, paymentParams: Map<String, String>
	): FormFragment

	/**
	 * Takes the payment params from the launch intent, lets the subclass build the fragment, and
	 * commits it into R.id.container, replacing whatever was there.
	 */
	private fun initFragment() {
		val params = intent.getPaymentParamsFromIntent()
		formFragment = createFormFragment(intent, params)
		commitFragmentTransaction { it.replace(R.id.container, formFragment) }
	}

	/**
	 * A SessionNotAuthorizedException from the client lookup is logged and counted as not
	 * authorized instead of being propagated.
	 */
	private fun isUserAuthorized(): Boolean {
		return try {
			App.getAuthorizedClient().isAuthorized
		} catch (ignored: SessionNotAuthorizedException) {
			YooLogger.info("Payment", "not authorized")
			false
		}
	}

	/**
	 * True when the form lists the payment card as a money source, which lets submitForm go ahead
	 * without login.
	 */
	private fun hasPaymentCardSource(): Boolean =
		formFragment
			.getPaymentForm().allowedMoneySources
			.contains(AllowedMoneySource.PAYMENT_CARD)

	private fun startLogin(){
		val intent = LoginActivity.createIntent(
			this,
			ProcessType.LOGIN,
			getFlowName(),
		)
		loginLauncher.launch(intent)
	}

	/**
	 * After recreation the fragment the system restored is looked up in the container rather than
	 * added again. The fallback built from the intent is assigned here but not committed.
	 */
	private fun restoreState(savedInstanceState: Bundle) {
		formFragment = withFragmentManager { fm ->
			fm.findFragmentById(R.id.container) as FormFragment
		} ?: createFormFragment(intent, intent.getPaymentParamsFromIntent())
		restoreExtraState(savedInstanceState)
	}

	override fun unlockForm() {
		formFragment.setLocked(false)
	}

	override fun onRetry() {
	}

	/**
	 * Closing locks the form, and only unlockForm or showProgress(false) unlocks it.
	 */
	override fun onClose() {
		formFragment.setLocked(true)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_fragment)
		setupToolbarWithBackButton(findViewById<TopBarDefault>(R.id.top_bar).toolbar)
		createPresenter()
		// A non-null bundle means the activity is being recreated, so the existing fragment and
		// the subclass's extra state are restored.
		if (savedInstanceState != null) {
			restoreState(savedInstanceState)
		} else {
			initFragment()
		}
	}

	/**
	 * Home is routed through the back dispatcher so it behaves like system back. The result of
	 * super is still returned.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				onBackPressedDispatcher.onBackPressed()
			}
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Runs on every resume, so work the subclass deferred while paused gets its chance here.
	 */
	override fun onResume() {
		super.onResume()
		startPaymentActivity()
	}

	/**
	 * The form is unlocked and the keyboard hidden before either branch. For example, an
	 * unauthorized user whose form does not allow card payment gets the alert, and the dialog's
	 * callback starts login.
	 */
	override fun submitForm(parameters: Map<String, String>) {
		unlockForm()
		hideKeyboard()
		if (isUserAuthorized() || hasPaymentCardSource() ) {
			submitParameters(parameters)
			return
		}
		withFragmentManager { fragmentManager ->
			fragmentManager.showAlertDialog(
				YmAlertDialog.DialogContent(
					getString(R.string.alert_not_authorized_title),
					getString(R.string.alert_not_authorized_message),
					getString(R.string.create_account_entrance),
					getString(R.string.currency_accounts_cancel)
				)
			) {
				startLogin()
			}
		}
	}

	/**
	 * Only RESULT_OK resubmits, and it reads the parameters again from the fragment, not the ones
	 * first passed to submitForm. If login fails, nothing is sent.
	 */
	private fun onLoginResult(result: ActivityResult) {
		if (result.resultCode == RESULT_OK) {
			submitParameters(formFragment.getPaymentParameters())
		}
	}

	fun showErrorMessage(messageId: Int) {
		showNoticeSnackbar(
			Notice.createError(getString(messageId))
		).show()
	}

	/**
	 * ErrorTechnicalFailure maps to the network-unavailable text. Every other failure gets the
	 * generic technical error text.
	 */
	fun showFailureMessage(failure: Failure2) {
		showNoticeSnackbar(
			Notice.createError(
				getString(
					when (failure) {
						is TechnicalFailure2.ErrorTechnicalFailure -> R.string.error_code_network_not_available
						else -> R.string.error_code_technical_error
					}
				)
			)
		).show()
	}
}
