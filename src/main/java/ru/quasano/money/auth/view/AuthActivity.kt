/*
 * Runs a code-confirmation login screen around an AuthFragment that is added without a container
 * and drives the actual process. onCreate reads its setup from intent extras, wires the input and
 * buttons, and attaches an EventListener. Auth info from the fragment flows through the presenter
 * chain into the title, message, fallback label and code field. A code can be submitted by IME
 * done, the proceed button, reaching the maximum code length, or an SMS answer filling the field;
 * every path goes through submitConfirmation into authFragment.proceed. Outcomes go back to the
 * caller through setResult with one of the AUTH_RESULT codes plus extras.
 */
package ru.quasano.money.auth.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import app.auth.injectors.ArticleConsumer
import app.auth.injectors.BonusConsumer
import app.auth.injectors.CardConsumer
import app.auth.injectors.MoveCursorToEnd
import app.auth.injectors.ConfirmationView
import app.auth2.AuthStrings
import app.auth2.LoginLayoutIds
import app.auth2.LoginStyleIds
import app.auth2.ViewIds
import app.events.ButtonIds
import app.events.ComponentScope
import analytics3.LoginAnalytics
import analytics4.AnalyticsListener
import flags.FlagHolder
import io.you.money.R
import java.util.Locale
import paymentauth.PaymentAuthInfoPresenter
import paymentauth.PaymentAuthMessagePresenter
import paymentauth.PaymentAuthTypeTitlePresenter
import payment.form.TextLengthWatcher
import sms.RegexSmsParser
import sms.SmsBroadcastReceiver
import sms.SmsRetrieverController
import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.auth.controller.AuthFragment
import ru.quasano.money.auth.controller.AuthResult
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.auth.model.PaymentAuthInfo
import ru.quasano.money.auth.model.PaymentAuthType
import ru.quasano.money.auth.model.TransferAccountProcessData
import ru.quasano.money.auth.model.TransferAccountProcessExtraData
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.showKeyboard
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.notifications.NotificationFragment
import ru.quasano.money.core.utils.extensions.addFilter
import ru.quasano.money.core.utils.extensions.clearFilters
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.utils.extensions.e
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.utils.text.a_2
import ru.evtatia.sdk.gui.view.ProgressFragment
import ru.evtatia.sdk.gui.widget.TextInputView
import ui.theme.ColorTheme
import ui.theme.ColorThemeImpl
import ui.theme.ThemeRepository

/**
 * Login activity.
 */
@ComponentScope
class AuthActivity : AppCompatActivity(),
    SmsRetrieverController.SmsListener,
    TextLengthWatcher.LengthListener,
    TextView.OnEditorActionListener {
    /**
     * These lateinit fields are never assigned in this class and must be set before use.
     * themeResolver is read in onCreate unless the login boolean resource is true, and the other
     * two are read in the listener callbacks.
     */
    lateinit var analyticsSender: AnalyticsListener
    lateinit var themeResolver: ThemeRepository
    lateinit var analyticsEntryMethodRepository: FlagHolder

    /**
     * If the caller passes no EXTRA_LAYOUT_ID, the default activity_auth layout is used.
     */
    private val layoutId: Int by lazy {
        intent.getIntExtra(EXTRA_LAYOUT_ID, R.layout.activity_auth)
    }

    /**
     * Kept true only between onResume and onPause, so onSmsAnswer ignores answers that arrive
     * while the screen is paused.
     */
    private var resumed = false

    /**
     * Defaults to 0 when the extra is absent. The value goes both to the fragment's messageResId
     * and to the progress display.
     */
    private val progressLayoutId: Int by lazy {
        intent.getIntExtra(EXTRA_PROGRESS_LAYOUT_ID, 0)
    }

    /**
     * Assigned on both branches of onCreate. Every click, callback and submit path relies on it
     * being set.
     */
    private lateinit var authFragment: ru.quasano.money.auth.controller.AuthFragment
    /**
     * Set from the bound auth info. While it is null, onLengthChanged never matches an Int length,
     * so auto-submit stays off.
     */
    private var maxCodeLength: Int? = null

    /**
     * Creating it lazily also registers this activity as its listener. onDestroy touches it too,
     * so it is created there even if SMS was never used.
     */
    private val smsObserver: SmsRetrieverController by lazy {
        SmsBroadcastReceiver(this).also {
            it.setListener(this)
        }
    }

    /**
     * These lazy lookups must first be read after setContentView, or findViewById yields null into
     * a non-null property.
     */
    private val root: View by lazy {
        findViewById<View>(ViewIds.root)
    }

    private val toolbar: View by lazy {
        findViewById<View>(ViewIds.toolbar)
    }

    private val paTitle: TextView by lazy {
        findViewById<TextView>(ViewIds.pa_title)
    }

    private val paMessage: TextView by lazy {
        findViewById<TextView>(ViewIds.pa_message)
    }

    /**
     * Built on first access by createConfirmationView; onCreate reads it right after
     * setContentView.
     */
    val confirmationView: ConfirmationView by lazy {
        createConfirmationView()
    }

    private val repeat: TextView by lazy {
        findViewById<TextView>(ViewIds.repeat)
    }

    private val fallback: TextView by lazy {
        findViewById<TextView>(ViewIds.fallback)
    }

    private val proceed: View by lazy {
        findViewById<View>(ViewIds.proceed)
    }

    private val paTextBinder = PaymentAuthMessagePresenter(this, CardConsumer { viewModel ->
        paTitle.text = viewModel.title
        paMessage.text = viewModel.message
    })

    /**
     * Sets isEnabled back to true each time auth info is bound, because the fallback click handler
     * disables the button.
     */
    private val fallbackBinder = PaymentAuthTypeTitlePresenter(this, ArticleConsumer { viewModel ->
        fallback.isEnabled = true
        fallback.text = viewModel.text
        fallback.o(viewModel.text != null)
    })

    /**
     * Each presented auth info fully resets the code input. This includes the tag, text, error,
     * input type and length filter, as well as the repeat visibility and focus.
     */
    private val confirmationBinder =
        PaymentAuthInfoPresenter(paTextBinder, fallbackBinder,
            BonusConsumer { viewModel ->
                root.o(true)

                // submitConfirmation checks this tag, so no code is sent before auth info has been
                // bound at least once.
                confirmationView.tag = TAG_CONFIRMATION
                confirmationView.text = "+7"
                // Posted so the cursor move runs after the text change has been processed by the
                // view.
                confirmationView.editText.post(MoveCursorToEnd(this))
                confirmationView.setError(null)

                confirmationView.editText.apply {
                    text = null
                    inputType = viewModel.inputType
                    // Old filters are cleared first so that repeated auth infos do not stack
                    // length limits. For example, answerLength 6 adds LengthFilter(6) and sets
                    // maxCodeLength to 6.
                    clearFilters()
                    val answerLength = viewModel.answerLength
                    maxCodeLength = answerLength
                    if (answerLength != null) {
                        addFilter(InputFilter.LengthFilter(answerLength))
                    }
                }

                repeat.o(viewModel.repeatable)
                scheduleConfirmationFocus()
            }
        )

    /**
     * Both system buttons are optional. button1 finishes with whatever result was last set, and
     * button2 sets result code 2, which differs from AUTH_RESULT_OK (-1), CANCELED (0) and ERROR
     * (1).
     */
    private fun setupSystemButtons() {
        findViewById<View>(android.R.id.button1)?.setOnClickListener {
            finish()
        }
        findViewById<View>(android.R.id.button2)?.setOnClickListener {
            setResult(2)
            finish()
        }
    }

    /**
     * Focus and the keyboard are requested 100 ms later through a Handler on the calling thread's
     * looper. It is used after binding auth info and after an inline error.
     */
    private fun scheduleConfirmationFocus() {
        val editText = confirmationView.editText
        Handler().postDelayed({
            editText.requestFocus()
            showKeyboard(editText)
        }, 100)
    }

    /**
     * A disabled state appends the countdown to the label; for 75 seconds it shows the repeat
     * text, a space and "1:15". An enabled state shows only the label.
     */
    private fun updateRepeatTimer(seconds: Int, enabled: Boolean) {
        repeat.text = StringBuilder(getString(AuthStrings.auth_repeat))
            .apply {
                if (!enabled) append(' ').append(formatSeconds(seconds))
            }
            .toString()
        repeat.isEnabled = enabled
    }

    // Formats the remaining time as minutes:seconds
    private fun formatSeconds(@IntRange(from = 0) seconds: Int): String {
        // Integer division gives the minutes and the remainder is zero-padded: 75 gives 1 and 15,
        // so "1:15"; 5 gives "0:05".
        val minutes = seconds / 60
        return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds - minutes * 60)
    }

    /**
     * A boolean resource forces a fixed theme; otherwise the repository's current theme is used.
     * It is called in onCreate and again for every progress display.
     */
    private fun resolveTheme(): ColorTheme {
        return if (resources.getBoolean(LoginLayoutIds.LOGIN_RESOURCE_ID)) {
            ColorThemeImpl("Authorized", LoginStyleIds.LOGIN_STYLE_ID)
        } else {
            themeResolver.getCurrentTheme()
        }
    }

    /**
     * The layout decides the implementation. An EditText also receives the repeat view and
     * android.R.id.text1, while any other view type throws on first access, which happens in
     * onCreate.
     */
    private fun createConfirmationView(): ConfirmationView {
        return when (val view = findViewById<View>(ViewIds.pa_confirmation)) {
            is EditText -> EditTextConfirmationView(view, repeat, findViewById(android.R.id.text1))
            is TextInputView -> TextInputConfirmationView(view)
            else ->
                throw IllegalArgumentException("${view.javaClass} is not supported")
        }
    }

    private fun submitConfirmation() {
        if (confirmationView.tag == TAG_CONFIRMATION) {
            authFragment.proceed(confirmationView.text.toString())
        }
    }

    /**
     * Back leaves the activity only if the fragment reports that it did not consume the press.
     */
    override fun onBackPressed() {
        if (!authFragment.handleEmptyStepStack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be applied before setContentView so that the layout is inflated with it.
        setTheme(resolveTheme().themeRes)
        setContentView(layoutId)

        // The toolbar is optional; when present, its navigation click finishes without setting a
        // result.
        val toolbar = toolbar.findViewById<Toolbar>(ButtonIds.toolbar)
        if (toolbar != null) {
            toolbar.setNavigationIcon(
                AppCompatResources.getDrawable(this, f_2.j)?.let {
                    it.a(e(c_2.h))
                }
            )
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }

        title = null

        // Root is passed false until auth info arrives or an error is shown.
        root.o(false)

        // The length watcher feeds onLengthChanged for auto-submit, and ConfirmationTextWatcher
        // clears errors and toggles proceed.
        confirmationView.editText.apply {
            addTextChangedListener(TextLengthWatcher(this@AuthActivity))
            addTextChangedListener(ConfirmationTextWatcher(confirmationView, proceed))
            setOnEditorActionListener(this@AuthActivity)
        }

        // Each button disables itself to block repeated taps. repeat is re-enabled by onTimeout,
        // and fallback by fallbackBinder.
        repeat.setOnClickListener {
            it.isEnabled = false
            authFragment.repeatAuthorization()
        }

        fallback.setOnClickListener {
            it.isEnabled = false
            authFragment.fallback()
        }

        proceed.setOnClickListener {
            submitConfirmation()
        }

        setupSystemButtons()

        // On first creation the fragment is built from extras. The process extra is cast without a
        // null check, so it is required, and the migration banner defaults to true. showAuthResult
        // runs right after an asynchronous commit, with an auth result that may be null.
        if (savedInstanceState == null) {
            val authResult = intent.getParcelableExtra<AuthResult>(EXTRA_AUTH_RESULT)
            val process = intent.getSerializableExtra(EXTRA_PROCESS_TYPE) as ProcessType
            val accountData = intent.getParcelableExtra<Parcelable>(EXTRA_TRANSFERRED_ACCOUNT_DATA) as? TransferAccountProcessData
            authFragment =
                ru.quasano.money.auth.controller.AuthFragment.newInstance(
                    process,
                    accountData,
                    intent.getStringExtra(EXTRA_STORE_TRACKING_ID),
                    intent.getBooleanExtra(EXTRA_SHOW_MIGRATION_BANNER, true)
                )
            supportFragmentManager
                .beginTransaction()
                .add(authFragment, TAG_FRAGMENT)
                .commit()

            authFragment.showAuthResult(authResult)
        } else {
            // After recreation the fragment manager has restored the fragment under TAG_FRAGMENT,
            // and the cast assumes it is there.
            authFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT) as ru.quasano.money.auth.controller.AuthFragment
        }
        // Runs on both paths, so each activity instance re-applies the configuration and attaches
        // its own inner listener bound to itself.
        authFragment.titleResId = resolveTheme().themeRes
        authFragment.layoutMode = intent.getIntExtra(EXTRA_WEB_VIEW_LAYOUT_ID, 0)
        authFragment.messageResId = progressLayoutId
        authFragment.attachListener(EventListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        smsObserver.stopObserver()
    }

    /**
     * Only IME_ACTION_DONE is consumed; returning false leaves other actions to default handling.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitConfirmation()
            true
        } else {
            false
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Setting the text fires the watchers, so an answer of exactly maxCodeLength characters
     * submits at once.
     */
    override fun onSmsAnswer(answer: String) {
        if (resumed) {
            confirmationView.text = answer
        }
    }

    /**
     * With maxCodeLength 4, typing the fourth character submits; LengthFilter keeps the length
     * from exceeding it.
     */
    override fun onLengthChanged(length: Int) {
        if (maxCodeLength == length) {
            submitConfirmation()
        }
    }

    private inner class EventListener : AuthFragment.Listener {
        /**
         * Stays false until the first onAuthInfo, and is passed to the progress display.
         */
        private var authInfoReceived = false

        override fun onAuthInfo(authInfo: PaymentAuthInfo) {
            authInfoReceived = true
            confirmationBinder.present(authInfo)

            if (authInfo.type == PaymentAuthType.SMS) {
                // The SMS parser expects answerLength characters, or 4 when the auth info gives
                // none.
                smsObserver.setParser(RegexSmsParser(authInfo.answerLength ?: 4))
                smsObserver.startObserver()
            }

            analyticsSender.onEvent(
                AnalyticsEvent("VerificationScreen")
                    .addParameter(StringParameter("type", authInfo.type.code))
            )
        }

        /**
         * Marks the result as error (1) without finishing, hides the content and shows a compact
         * error notice. Closing the notice calls showAuthResult(null) and restores the content
         * view.
         */
        override fun onErrorTitle(error: CharSequence) {
            setResult(AUTH_RESULT_ERROR)
            hideKeyboard()

            root.o(true)
            findViewById<View>(ViewIds.content).o(false)
            findViewById<View>(ViewIds.notification_container).o(true)

            val notice = Notice.builder()
                .setMessage(error)
                .setStyle(Notice.STYLE_ERROR)
                .setIcon(f_2.u)
                .setFlags(Notice.FLAG_COMPACT)
                .build()
            commitFragmentTransaction { transaction ->
                transaction.replace(
                    ViewIds.notification_container,
                    NotificationFragment.newInstance(notice)
                        .also {
                            it.setCloseListener {
                                authFragment.showAuthResult(null)

                                root.o(false)
                                findViewById<View>(ViewIds.content).o(true)
                                findViewById<View>(ViewIds.notification_container).o(false)
                            }
                        }
                )
            }
        }

        /**
         * The countdown has ended, so the repeat button becomes clickable again with no time
         * shown.
         */
        override fun onTimeout() {
            updateRepeatTimer(0, true)
        }

        /**
         * Returns RESULT_CANCELED (0) and closes the screen.
         */
        override fun onCancel() {
            setResult(AUTH_RESULT_CANCELED)
            finish()
        }

        /**
         * The error is shown inline on the code field, which is then refocused.
         * ConfirmationTextWatcher clears it on the next edit.
         */
        override fun onErrorMessage(message: CharSequence) {
            confirmationView.setError(message)
            scheduleConfirmationFocus()
        }

        override fun onAuthSuccess(
            ymAccount: YmAccount,
            transferredAccountProcessExtraData: TransferAccountProcessExtraData?,
            userAccount: UserAccount?,
            userHasMigrated: Boolean,
            oauthResult: OauthResult?,
            identificationAccessible: Boolean?
        ) {
            // The analytics event and the second flag are sent only when buildAuthEvent returns a
            // non-null event.
            LoginAnalytics.buildAuthEvent(oauthResult, ymAccount)?.let {
                analyticsSender.onEvent(it)
                analyticsEntryMethodRepository.setSecondFlag(true)
            }
            // Every success extra is put into the result even when its value is null, so callers
            // must check each one.
            setResult(AUTH_RESULT_OK, Intent()
                .putExtra(AUTH_RESULT_EXTRA_ACCOUNT, ymAccount)
                .putExtra(AUTH_RESULT_EXTRA_TRANSFERRED_ACCOUNT_DATA, transferredAccountProcessExtraData)
                .putExtra(AUTH_RESULT_EXTRA_USER_ACCOUNT, userAccount)
                .putExtra(AUTH_RESULT_EXTRA_FLAG_MIGRATION, userHasMigrated)
                .putExtra(AUTH_RESULT_EXTRA_OAUTH_RESULT, oauthResult)
                .putExtra(AUTH_RESULT_EXTRA_IDENTIFICATION_ACCESSIBLE, identificationAccessible)
            )
            finish()
        }

        /**
         * Called while the repeat timer runs, keeping the repeat button disabled and showing the
         * remaining seconds.
         */
        override fun onTick(@IntRange(from = 0) seconds: Int) {
            updateRepeatTimer(seconds, false)
        }

        /**
         * Shows or removes the progress UI through the fragment manager, using the current theme,
         * progressLayoutId and whether auth info has arrived.
         */
        override fun onAuthInProgress(inProgress: Boolean) {
            withFragmentManager { supportFragmentManager ->
                if (inProgress) {
                    ProgressFragment.d.b(
                        supportFragmentManager,
                        resolveTheme().themeRes,
                        progressLayoutId,
                        authInfoReceived
                    )
                } else {
                    ProgressFragment.d.a(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Any edit clears a shown error, and proceed is enabled only while the field is non-empty.
     */
    private class ConfirmationTextWatcher(
        private val textInput: ConfirmationView,
        private val proceedView: View
    ) : a_2() {
        override fun afterTextChanged(s: Editable?) {
            if (!textInput.getError().isNullOrEmpty()) {
                textInput.setError(null)
            }
            proceedView.isEnabled = !s.isNullOrEmpty()
        }
    }

    companion object {
        /**
         * [AuthResult] for auth credentials input.
         */
        const val EXTRA_AUTH_RESULT =
            "ru.quasano.money.extra.AUTH_RESULT"

        /**
         * [ProcessType] of authentication process.
         */
        const val EXTRA_PROCESS_TYPE =
            "ru.quasano.money.extra.PROCESS_TYPE"
        /**
         * Read with a safe cast, so a parcelable of another type becomes null.
         */
        const val EXTRA_TRANSFERRED_ACCOUNT_DATA =
            "ru.yandex.money.extra.EXTRA_TRANSFERRED_ACCOUNT_DATA"
        /**
         * Read with a default of true when absent.
         */
        const val EXTRA_SHOW_MIGRATION_BANNER =
            "ru.quasano.money.extra.SHOW_MIGRATION_BANNER"
        const val EXTRA_STORE_TRACKING_ID =
            "ru.quasano.money.extra.STORE_TRACKING_ID"

        /**
         * These map to the platform codes -1, 1 and 0 respectively.
         */
        const val AUTH_RESULT_OK = Activity.RESULT_OK
        const val AUTH_RESULT_ERROR = Activity.RESULT_FIRST_USER
        const val AUTH_RESULT_CANCELED = Activity.RESULT_CANCELED

        /**
         * Resulting [YmAccount] for [AUTH_RESULT_OK].
         */
        const val AUTH_RESULT_EXTRA_ACCOUNT =
            "ru.quasano.money.extra.ACCOUNT"

        /**
         * Resulting [TransferAccountProcessExtraData] for [AUTH_RESULT_OK].
         */
        const val AUTH_RESULT_EXTRA_TRANSFERRED_ACCOUNT_DATA =
            "ru.yandex.money.extra.ACCOUNT_DATA"

        /**
         * Resulting [UserAccount] for [AUTH_RESULT_OK].
         */
        const val AUTH_RESULT_EXTRA_USER_ACCOUNT =
            "ru.quasano.money.extra.USER_ACCOUNT"

        /**
         * Resulting migration flag [Boolean] for [AUTH_RESULT_OK].
         */
        const val AUTH_RESULT_EXTRA_FLAG_MIGRATION =
            "ru.quasano.money.extra.USER_HAS_MIGRATED"

        /**
         * Resulting [OauthResult] for [AUTH_RESULT_OK].
         */
        const val AUTH_RESULT_EXTRA_OAUTH_RESULT =
            "ru.quasano.money.extra.OAUTH_RESULT"

        /**
         * Resulting identification accessible flag [Boolean] for [AUTH_RESULT_OK]
         */

        const val AUTH_RESULT_EXTRA_IDENTIFICATION_ACCESSIBLE =
            "ru.quasano.money.extra.IDENTIFICATION_ACCESSIBLE"

        /**
         * Overrides the default content layout.
         */
        const val EXTRA_LAYOUT_ID =
            "ru.quasano.money.extra.LAYOUT_ID"

        const val EXTRA_PROGRESS_LAYOUT_ID =
            "ru.quasano.money.extra.PROGRESS_LAYOUT_ID"

        /**
         * Passed to the fragment's layoutMode, with 0 when the extra is absent.
         */
        const val EXTRA_WEB_VIEW_LAYOUT_ID =
            "ru.quasano.money.extra.WEB_VIEW_LAYOUT_ID"

        /**
         * Marks the code field as bound and finds the fragment after recreation; both are used
         * only inside this class.
         */
        private const val TAG_CONFIRMATION =
            "ru.quasano.money.tag.CONFIRMATION"
        private const val TAG_FRAGMENT =
            "ru.quasano.money.tag.FRAGMENT"
    }
}
