/*
 * Runs a multi-step sign-in for a host screen and reports back to it through a Listener. It starts
 * an external authorization flow or a transferred-account login, hands the resulting AuthResult to
 * an AuthController on a serial background executor, and relays progress, challenges, errors,
 * countdown ticks and success to the Listener. Controller callbacks arrive through
 * ControllerEventListener, which posts its UI work to the main thread. The public entry points go
 * through runWhenResumed, so anything requested while the fragment is paused runs in order on the
 * next onResume. The fragment saves authResult, completedSteps, paymentAuthInfo and regDate to the
 * instance Bundle and restores them, and sub-activities for wallet enrollment and email entry call
 * back into the controller when they return.
 */
package ru.quasano.money.auth.controller

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntRange
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics4.AnalyticsListener
import app.auth2.AuthDependencies
import app.auth2.AuthStrings
import app.auth2.create
import app.events.CoreStrings
import datetime.DateTime
import io.you.money.R
import enrollment.EnrollmentApi
import extensions.getDateTime
import extensions.putDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.converter.InternalApiClient
import account.prefs.AppPreferences
import app.auth.FailureMapperImpl
import app.auth.FailureMessageProvider
import app.auth.FailureMessageResolver
import app.auth.LoginState
import app.auth.LoginStateImpl
import app.auth.NetworkAccountRepository
import app.auth.PaymentAuthApi as SignInRepository
import app.auth.EnrollmentApi as SignUpRepository
import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.auth.controller.email.EmailRequestActivity
import ru.quasano.money.auth.controller.enrollment.WalletEnrollmentActivity
import ru.quasano.money.auth.model.AuthError
import ru.quasano.money.auth.model.PaymentAuthInfo
import ru.quasano.money.auth.model.TransferAccountProcessData
import ru.quasano.money.auth.model.TransferAccountProcessExtraData
import ru.quasano.money.auth.repository.ApiSignInRepository
import ru.quasano.money.auth.repository.ApiSignUpRepository
import ru.quasano.money.auth.util.ExternalAuthErrorFragment
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.evtatia.sdk.auth.OauthParams
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.wallet.auth.WalletAuthApi
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class AuthFragment : Fragment() {

    /**
     * Nothing in this class assigns these injected dependencies. onCreate builds the repositories
     * and the controller through the lazy properties below, so at least signInService and
     * enrollmentApi must be set before onCreate runs.
     */
    lateinit var profiler: YooProfiler
    lateinit var prefs: AppPreferences

    lateinit var analyticsSender: AnalyticsListener
    lateinit var enrollmentApi: EnrollmentApi
    lateinit var evtaTiaAccountRepository: AccountRepository
    lateinit var signInService: WalletAuthApi

    /**
     * Every callback is guarded with ?.let, so events raised while no listener is attached are
     * dropped. Only the in-progress flag and the last challenge are replayed, in attachListener.
     */
    private var listener: Listener? = null
    /**
     * Created eagerly when the fragment is constructed. The same client is shared by the sign-in
     * repository and by the NetworkAccountRepository built in onAuthTokens.
     */
    private val authManagerAccount: InternalApiClient =
        AuthDependencies.getApiClientFactory().createApiClient()
    /**
     * Built the first time the controller is created. It reads enrollmentApi at that moment.
     */
    private val signUpRepository: SignUpRepository by lazy {
        ApiSignUpRepository(
            enrollmentApi = enrollmentApi,
            instanceIdStorage = AuthDependencies.getInstanceIdStorage()
        )
    }
    /**
     * Holds the uid and login set in onAuthResult. Its state is saved and restored with the
     * fragment and is dropped by reset.
     */
    private val debugParamsRepository: LoginState by lazy { LoginStateImpl() }
    /**
     * The tracking id is read from arguments on first access, which happens in onCreate through
     * restoreState. It is null when no arguments or no value were supplied.
     */
    private val signInRepository: SignInRepository by lazy {
        ApiSignInRepository(
            client = authManagerAccount,
            signInService = signInService,
            storeTrackingId = arguments?.getString(EXTRA_STORE_TRACKING_ID)
        )
    }
    /**
     * First touched by attachView at the end of onCreate, which also forces both repositories to
     * be built.
     */
    private val controller: AuthController by lazy { AuthControllerImpl(signUpRepository, signInRepository) }
    /**
     * Records which entry point ran last (AUTH from showAuthResult, PROCEED from proceed). The
     * retry button of the external error dialog uses it to decide what to repeat.
     */
    private var authStep: AuthStep? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var countDownTimer: CountDownTimer? = null
    /**
     * Mirrors the value last sent to the listener. It is saved with the state and replayed in
     * attachListener so a newly attached host shows the right progress.
     */
    private var authInProgress: Boolean = false
    /**
     * Used as a stack: push and peek both work on the head. This class only ever adds step 0, when
     * the external flow returns a result, and addCompletedStep skips duplicates.
     */
    private val completedSteps: LinkedList<Int> = LinkedList()
    /**
     * A FIFO queue of actions requested while the fragment was not resumed; onResume drains it.
     */
    private val pendingActions: LinkedList<Runnable> = LinkedList()
    /**
     * The current sign-in result. Most controller calls require it to be non-null and throw
     * IllegalArgumentException when it is missing.
     */
    private var authResult: AuthResult? = null
    /**
     * Set by onSignUpSuccess. A non-null value marks a freshly registered account: it is passed to
     * fetchAccount and triggers the empty-email check in onAuthTokens.
     */
    private var regDate: DateTime? = null
    /**
     * A single instance, attached to the controller in onCreate and detached in onDestroy.
     */
    private val controllerListener: AuthController.View = ControllerEventListener()
    /**
     * The last challenge received from the controller. Its fallback is passed to authorize by
     * fallbackInner and the email callback, and attachListener replays it to the listener.
     */
    private var paymentAuthInfo: PaymentAuthInfo? = null
    /**
     * True from launching a sub-activity until its result callback runs. It is saved so that a
     * restore while waiting does not restart authorization.
     */
    private var waitingForActivityResult = false
    /**
     * Lazy because it needs resources, which are only available once the fragment is attached.
     */
    private val authSdkErrorMessageRepository: FailureMessageProvider by lazy {
        FailureMessageResolver(resources, FailureMapperImpl())
    }

    var titleResId = 0

    var messageResId = 0
    /**
     * Compared with a layout resource in isExternalErrorMode to choose between a listener error
     * title and the external error dialog.
     */
    var layoutMode = 0


    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment is created. On RESULT_OK this one reads the marketing consent
     * flag and queues signUp; otherwise it falls back to handleEmptyStepStack.
     */
    private val resultWalletCreateLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        waitingForActivityResult = false
        if (result.resultCode == Activity.RESULT_OK) {
            runInBackground {
                val marketingNewsletterByEmailAccepted =
                    result.data?.getBooleanExtra(EXTRA_MARKETING_NEWS_LETTER_BY_EMAIL_ACCEPTED, false)!!

                controller.signUp(
                    authResult ?: throw IllegalArgumentException("Required value was null."),
                    marketingNewsletterByEmailAccepted,
                    tmxSessionIdOrEmpty()
                )
            }
        } else {
            // When the external flow had completed (step 0 on top), this restarts authorization
            // instead of cancelling the whole sign-in.
            if (!handleEmptyStepStack()) {
                cancelAuthentication()
            }
        }
    }

    /**
     * Receives the account returned by the email entry screen. A missing result or a missing extra
     * is handled like a cancellation.
     */
    private val emailRequestLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        waitingForActivityResult = false
        val userAccount = if (result?.data != null) {
            result.data?.getParcelableExtra<UserAccount>(EXTRA_USER_ACCOUNT)
        } else {
            null
        }

        if (userAccount != null) {
            // copy keeps every other field of the current result and replaces only the account. If
            // authResult is null it stays null, and the lambda below requires it.
            authResult = authResult?.copy(userAccount = userAccount)
            runInBackground {
                controller.authorize(
                    authResult
                        ?: throw IllegalArgumentException("Required value was null."),
                    tmxSessionIdOrEmpty(),
                    paymentAuthInfo?.fallback
                )
            }
        } else {
            if (!handleEmptyStepStack()) {
                cancelAuthentication()
            }
        }
    }

    /**
     * Both startAuthorization and loginWithToken report here. parseAuthResult turns the activity
     * result into an AuthResult, and a null outcome leads to cancellation in applyAuthResult.
     */
    private val authFlowLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        waitingForActivityResult = false
        applyAuthResult(
            AuthDependencies
                .getAuthManager()
                .parseAuthResult(resultCode = result.resultCode, data = result.data)
        )
    }

    /**
     * Replays the in-progress flag and any pending challenge, so a host that attaches late, for
     * example after its activity is recreated, catches up with the retained fragment.
     */
    @UiThread
    fun attachListener(listener: Listener?) {
        this.listener = listener
        updateAuthInProgress(authInProgress)
        paymentAuthInfo?.let { controllerListener.onPaymentAuthInfo(it) }
    }

    /**
     * A null result starts a fresh flow chosen by the process type; a non-null one restarts
     * authorization with it. Setting AUTH first lets the external error retry repeat this call.
     */
    @MainThread
    fun showAuthResult(authResult: AuthResult?) {
        authStep = AuthStep.AUTH
        runWhenResumed(Runnable { handleAuthResult(authResult) })
    }

    /**
     * Returns true only when step 0 is on top of completedSteps, and in that case restarts the
     * flow. Example: after the external flow returned, completedSteps is [0] and the flow
     * restarts; with an empty stack it returns false and callers cancel.
     */
    @MainThread
    fun handleEmptyStepStack(): Boolean {
        if (completedSteps.peek() != null && completedSteps.peek() == 0) {
            showAuthResult(null)
            return true
        }
        return false
    }

    /**
     * Stops the repeat countdown and re-authorizes, passing the fallback of the last challenge.
     */
    @MainThread
    fun fallback() {
        cancelCountDown()
        runWhenResumed(Runnable { fallbackInner() })
    }

    /**
     * Like fallback, but calls authorize without a fallback argument.
     */
    @MainThread
    fun repeatAuthorization() {
        cancelCountDown()
        runWhenResumed(Runnable { repeatInner() })
    }

    /**
     * Sends the user's answer to the current challenge together with the passport token; PROCEED
     * makes the external error retry re-show that challenge.
     */
    @MainThread
    fun proceed(answer: String) {
        authStep = AuthStep.PROCEED
        runWhenResumed(Runnable { proceedInner(answer) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across activity recreation, so queued executor tasks and the
        // listener-facing state survive a configuration change.
        retainInstance = true
        signInRepository.restoreState(savedInstanceState)
        debugParamsRepository.restoreState(savedInstanceState)
        // With a saved result, the restored state decides whether to wait or restart. If a
        // challenge was pending or a sub-activity result was awaited, only paymentAuthInfo is
        // restored and the fragment waits. Otherwise authorization restarts with the saved result.
        if (savedInstanceState != null) {
            authInProgress = savedInstanceState.getBoolean(TAG_AUTH_IN_PROGRESS)
            regDate = savedInstanceState.getDateTime(TAG_REG_DATE)
            val steps = savedInstanceState.getIntegerArrayList(TAG_COMPLETED_STEPS)
            if (steps != null) {
                completedSteps.addAll(steps)
            }
            val authResult = savedInstanceState.getParcelable<AuthResult>(TAG_AUTH_RESULT)
            if (authResult != null) {
                this.authResult = authResult
                val authInfo: PaymentAuthInfo? = savedInstanceState.getParcelable(TAG_CHALLENGE_INFO)
                if (authInfo != null || savedInstanceState.getBoolean(TAG_WAITING_FOR_RESULT)) {
                    this.paymentAuthInfo = authInfo
                } else {
                    onAuthResult(authResult)
                }
            }
        }
        controller.attachView(controllerListener)
    }

    /**
     * Stops the countdown and detaches controllerListener from the controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
        controller.attachView(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs deferred actions in the order they were requested. An action run here sees
        // isResumed as true, so any nested runWhenResumed call executes at once instead of
        // queueing.
        while (pendingActions.isNotEmpty()) {
            val pendingAction = pendingActions.poll()
            pendingAction?.run()
        }
    }

    /**
     * Writes the same keys that onCreate reads. Both repositories save their own state into the
     * same Bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        signInRepository.saveState(outState)
        debugParamsRepository.saveState(outState)
        outState.putBoolean(TAG_AUTH_IN_PROGRESS, authInProgress)
        outState.putIntegerArrayList(TAG_COMPLETED_STEPS, ArrayList(completedSteps))
        outState.putParcelable(TAG_CHALLENGE_INFO, paymentAuthInfo)
        outState.putDateTime(TAG_REG_DATE, regDate)
        outState.putBoolean(TAG_WAITING_FOR_RESULT, waitingForActivityResult)
        outState.putParcelable(TAG_AUTH_RESULT, authResult)
    }

    /**
     * reset clears steps and repository state first. With no result, the process type from
     * arguments picks the path: the two transferred-account types are handled locally, and every
     * other type starts external authorization with optional OAuth parameters and the migration
     * banner flag, which defaults to true.
     */
    @MainThread
    private fun handleAuthResult(result: AuthResult?) {
        reset()
        if (result == null) {
            val processType: ProcessType = requireArguments().getSerializable(EXTRA_PROCESS_TYPE) as ProcessType

            when (processType) {
                ProcessType.LOGIN_TRANSFERRED_ACCOUNT -> loginTransferredAccount()
                ProcessType.MIGRATION_TRANSFERRED_ACCOUNT -> migrateTransferredAccount()
                else ->
                    AuthDependencies.getAuthManager().startAuthorization(
                        authFlowLauncher,
                        null,
                        processType,
                        oauthParamsFor(processType),
                        requireArguments().getBoolean(EXTRA_SHOW_MIGRATION_BANNER, true)
                    )

            }
        } else {
            onAuthResult(result)
        }

    }

    /**
     * showIfAbsent keeps a second error dialog from stacking over the first.
     */
    private fun showAuthExternalError() {
        requireActivity().withFragmentManager { fragmentManager ->
            val externalAuthErrorContent = ExternalAuthErrorFragment.ExternalAuthErrorContent(
                title = getString(AuthStrings.externalErrorTitle),
                positiveButtonText = getString(CoreStrings.retryAction),
                negativeButtonText = getString(AuthStrings.cancelAction)
            )


            ExternalAuthErrorFragment.showIfAbsent(fragmentManager, externalAuthErrorContent)
                .setListener(object : ExternalAuthErrorFragment.ClickListener {
                    override fun onNegativeClick() {
                        val activity = requireActivity()
                        // Finishes the host activity with a custom result code one above
                        // RESULT_FIRST_USER.
                        activity.setResult(Activity.RESULT_FIRST_USER + 1)
                        activity.finish()
                    }

                    override fun onPositiveClick() {
                        // Retry depends on the last entry point. AUTH reruns showAuthResult with
                        // the current result, PROCEED hands the last challenge back to the
                        // listener, and with no recorded step nothing happens.
                        when (authStep) {
                            AuthStep.AUTH -> {
                                showAuthResult(authResult)
                            }
                            AuthStep.PROCEED -> {
                                paymentAuthInfo?.let { listener?.onAuthInfo(it) }
                            }
                            else -> {
                            }
                        }
                    }
                })
        }
    }

    /**
     * Replaces any running timer, so at most one countdown ticks at a time.
     */
    private fun startCountDown(@IntRange(from = 1) seconds: Int) {
        cancelCountDown()
        countDownTimer = TickTimer(seconds).start()
    }

    private fun fallbackInner() {
        runInBackground {
            controller.authorize(
                authResult
                    ?: throw IllegalArgumentException("Required value was null."),
                tmxSessionIdOrEmpty(),
                paymentAuthInfo?.fallback
            )
        }
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun repeatInner() {
        runInBackground {
            controller.authorize(
                authResult ?: throw IllegalArgumentException("Required value was null."),
                tmxSessionIdOrEmpty()
            )
        }
    }

    /**
     * Throws IllegalArgumentException when no result is held; proceedInner calls it on the
     * executor thread.
     */
    private fun requirePassportToken(): String {
        val authResult = authResult ?: throw IllegalArgumentException("Required value was null.")
        return authResult.passportToken
    }

    /**
     * An empty string is sent when there is no result or it carries no session id.
     */
    private fun tmxSessionIdOrEmpty(): String {
        return authResult?.tmxSessionId ?: ""
    }

    private fun isExternalErrorMode(): Boolean {
        return layoutMode == R.layout.activity_web_view_confirm_external
    }

    /**
     * SERIAL_EXECUTOR runs tasks one at a time in submission order, so controller calls never
     * overlap. The progress flag is set on the calling thread before the task is queued.
     */
    private fun runInBackground(task: () -> Unit) {
        updateAuthInProgress(true)
        AsyncTask.SERIAL_EXECUTOR.execute { task() }
    }

    private fun runOnMainThread(task: () -> Unit) {
        mainHandler.post { task() }
    }

    /**
     * Runs the action now if the fragment is resumed; otherwise it waits in pendingActions until
     * onResume.
     */
    private fun runWhenResumed(action: Runnable) {
        if (isResumed) {
            action.run()
        } else {
            pendingActions.add(action)
        }
    }

    /**
     * lifecycleScope cancels these coroutines when the fragment's lifecycle is destroyed.
     */
    private fun launchInIO(action: suspend () -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) { action() }
    }

    private fun launchInMain(action: suspend () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) { action() }
    }

    private fun updateAuthInProgress(authInProgress: Boolean) {
        this.authInProgress = authInProgress
        notifyInProgress(authInProgress)
    }

    private fun notifyInProgress(inProgress: Boolean) {
        listener?.let { it.onAuthInProgress(inProgress) }
    }

    private fun proceedInner(answer: String) {
        runInBackground {
            controller.checkChallenge(
                passportToken = requirePassportToken(),
                answer = answer
            )
        }
    }

    /**
     * A result marks step 0 as done, so a later cancel from a sub-activity returns to the start,
     * and then authorizes. A null result cancels.
     */
    private fun applyAuthResult(result: AuthResult?) {
        if (result != null) {
            addCompletedStep(0)
            onAuthResult(result)
        } else {
            cancelAuthentication()
        }
    }

    /**
     * push adds the step at the head, and the contains check keeps each step at most once.
     */
    private fun addCompletedStep(step: Int) {
        if (!completedSteps.contains(step)) {
            completedSteps.push(step)
        }
    }

    private fun cancelAuthentication() {
        updateAuthInProgress(false)
        listener?.let { it.onCancel() }
    }

    /**
     * Stores the result and records the uid and login in the LoginState before authorizing on the
     * executor.
     */
    private fun onAuthResult(result: AuthResult) {
        authResult = result
        val uid = result.userAccount.uid.toLong()
        debugParamsRepository.setUid(uid)
        debugParamsRepository.setLogin(result.userAccount.displayName.title)
        runInBackground { controller.authorize(result, tmxSessionIdOrEmpty()) }
    }

    /**
     * Called from the controller side. The challenge is stored immediately, and the UI work is
     * posted to the main thread. Example: a repeat is available with secondsUntilRepeat = 30,
     * which starts a 30-second TickTimer; with 0 or less, onTimeout fires at once. Progress is
     * cleared before the listener gets the challenge.
     */
    private fun onAuthInfoInner(authInfo: PaymentAuthInfo) {
        paymentAuthInfo = authInfo
        runOnMainThread {
            if (authInfo.isRepeatAvailable) {
                val secondsUntilRepeat = authInfo.secondsUntilRepeat
                if (secondsUntilRepeat > 0) {
                    startCountDown(secondsUntilRepeat)
                } else {
                    listener?.let { it.onTimeout() }
                }
            }
            updateAuthInProgress(false)
            listener?.let { it.onAuthInfo(authInfo) }
        }
    }

    /**
     * In external-error mode a dialog with retry and cancel buttons replaces the listener's error
     * title.
     */
    @UiThread
    private fun onError(@StringRes errorTitleResId: Int) {
        updateAuthInProgress(false)
        if (!isExternalErrorMode()) {
            listener?.let { it.onErrorTitle(getString(errorTitleResId)) }
        } else {
            showAuthExternalError()
        }
    }

    @UiThread
    private fun showErrorMessage(@StringRes errorResId: Int) {
        updateAuthInProgress(false)
        listener?.let { it.onErrorMessage(getString(errorResId)) }
    }

    /**
     * Routes the error into the wallet enrollment screen, which is launched with the message text.
     */
    @UiThread
    private fun showWalletEnrollmentError(@StringRes errorResId: Int) {
        updateAuthInProgress(false)
        controllerListener.onAuthWalletCreate(errorResId)
    }


    /**
     * Only the three listed login types get OAuth parameters, built from the application's package
     * name.
     */
    private fun oauthParamsFor(processType: ProcessType): OauthParams? =
        when (processType) {
            ProcessType.LOGIN_SBER_ID,
            ProcessType.LOGIN_VK_ID,
            ProcessType.LOGIN_ESIA -> create(requireContext().applicationContext.packageName)
            else -> null
        }


    /**
     * Clears steps, repository state and the progress flag without notifying the listener.
     * authResult and paymentAuthInfo are kept.
     */
    private fun reset() {
        completedSteps.clear()
        signInRepository.restoreState(null)
        debugParamsRepository.restoreState(null)
        authInProgress = false
    }

    /**
     * Progress is shown on the main thread while the token is read on IO. A missing or blank token
     * cancels. The error dialog's retry calls this method again from the start.
     */
    private fun loginTransferredAccount() {
        launchInMain { updateAuthInProgress(true) }
        launchInIO {
            val transferredAccountProcessData: TransferAccountProcessData? =
                requireArguments().getParcelable(EXTRA_TRANSFERRED_ACCOUNT_DATA)
            val accountAccessToken: String? = transferredAccountProcessData?.authPassportToken
            if (accountAccessToken != null && accountAccessToken.isNotBlank()) {
                processTransferredAccountAuthResult(accountAccessToken)
            } else {
                launchInMain { cancelAuthentication() }
            }
        }
    }

    /**
     * Runs on the calling thread. Both tokens come from the same arguments extra, and
     * loginWithToken reports back through authFlowLauncher.
     */
    private fun migrateTransferredAccount() {
        val transferredAccountProcessData: TransferAccountProcessData? =
            requireArguments().getParcelable(EXTRA_TRANSFERRED_ACCOUNT_DATA)

        val accountAccessToken: String? = transferredAccountProcessData?.accessToken

        val yandexPassportToken: String? =
            requireArguments().getParcelable<TransferAccountProcessData?>(EXTRA_TRANSFERRED_ACCOUNT_DATA)
                ?.yandexPassportToken

        if (accountAccessToken != null && accountAccessToken.isNotBlank()) {
            AuthDependencies.getAuthManager().loginWithToken(
                authFlowLauncher,
                accountAccessToken,
                yandexPassportToken
            )
        } else {
            cancelAuthentication()
        }
    }

    /**
     * The failure is cast to Failure so it can be described. Retrying reruns
     * loginTransferredAccount, which fetches the account again.
     */
    private suspend fun processTransferredAccountAuthResult(accountAccessToken: String) {
        evtaTiaAccountRepository.account(accountAccessToken).fold(
            onSuccess = { userAccount ->
                processSuccessTransferredAccountAuthResult(
                    userAccount = userAccount,
                    authToken = accountAccessToken
                )
            },
            onFailure = { throwable ->
                processFailTransferredAccountAuthResult(throwable as Failure) {
                    loginTransferredAccount()
                }
            }
        )
    }

    /**
     * On profiling success, builds an AuthResult whose tmxSessionId is the profiler session id. On
     * failure, it records the description and offers a retry that profiles again with the same
     * account and token.
     */
    private fun processSuccessTransferredAccountAuthResult(userAccount: UserAccount, authToken: String) {
        launchInMain { updateAuthInProgress(true) }
        launchInIO {
            when (val result = profiler.profile(ProfileEventType.LOGIN, userAccount.uid)) {
                is YooProfiler.Result.Success -> {
                    val thmResult = AuthResult(
                        passportToken = authToken,
                        userAccount = userAccount,
                        tmxSessionId = result.sessionId
                    )

                    trackProfilingResult(result = "THM_OK")
                    launchInMain { applyAuthResult(thmResult) }
                }

                is YooProfiler.Result.Fail -> {
                    trackProfilingResult(result = result.description)
                    processFailTransferredAccountAuthResult(TechnicalFailure()) {
                        processSuccessTransferredAccountAuthResult(userAccount, authToken)
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must choose. Retry runs
     * onRepeat, and cancel goes through applyAuthResult(null) to cancelAuthentication.
     */
    private fun processFailTransferredAccountAuthResult(failure: Failure, onRepeat: () -> Unit) {
        launchInMain {
            updateAuthInProgress(false)
            val errorMessage = authSdkErrorMessageRepository.describeFailure(failure)

            val alertDialogContent = YmAlertDialog.DialogContent(
                null,
                errorMessage.toString(),
                getString(CoreStrings.retryAction),
                getString(AuthStrings.cancelAction)
            )

            withFragmentManager { fragmentManager ->
                YmAlertDialog.create(fragmentManager, alertDialogContent).apply {
                    attachListener(object : YmAlertDialog.AlertDialogListener {
                        override fun onPositiveClick() = onRepeat.invoke()

                        override fun onNegativeClick() = applyAuthResult(null)
                    })
                    setCancelable(false)
                    show(fragmentManager)
                }
            }
        }
    }

    /**
     * Sends a THMProfiling event whose result parameter is THM_OK or the profiler's failure
     * description.
     */
    private fun trackProfilingResult(result: String) {
        val event: AnalyticsEvent =
            AnalyticsEvent("THMProfiling")
                .addParameter(eventParameter = StringParameter("result", result))
        analyticsSender.onEvent(event)
    }

    /**
     * Ticks every 250 ms and reports whole seconds. Example for 30 s: 30000 ms gives 30, 29500
     * gives 29.5, which rounds to 30, and 29250 gives 29. lastSecond therefore lets onTick fire
     * once per value.
     */
    private inner class TickTimer(seconds: Int) : CountDownTimer(
        TimeUnit.SECONDS.toMillis(seconds.toLong()),
        250
    ) {
        /**
         * Starts above any possible second value, so the first tick is always reported.
         */
        private var lastSecond = Int.MAX_VALUE
        override fun onTick(millisUntilFinished: Long) {
            listener?.let {
                val second = (millisUntilFinished / 1000f).roundToInt()
                if (lastSecond != second) {
                    lastSecond = second
                    it.onTick(second)
                }
            }
        }

        /**
         * Clears the field so cancelCountDown does not act on a finished timer.
         */
        override fun onFinish() {
            countDownTimer = null
            listener?.let { it.onTimeout() }
        }
    }

    /**
     * Implemented by the host. This fragment delivers every callback from the main thread.
     */
    interface Listener {
        @UiThread
        fun onAuthInfo(authInfo: PaymentAuthInfo)

        @UiThread
        fun onAuthSuccess(
            ymAccount: YmAccount,
            transferredAccountProcessExtraData: TransferAccountProcessExtraData?,
            userAccount: UserAccount?,
            userHasMigrated: Boolean,
            oauthResult: OauthResult?,
            identificationAccessible: Boolean?
        )

        @UiThread
        fun onErrorTitle(error: CharSequence)

        @UiThread
        fun onTimeout()

        @UiThread
        fun onCancel()

        @UiThread
        fun onTick(@androidx.annotation.IntRange(from = 0) seconds: Int)

        @UiThread
        fun onAuthInProgress(inProgress: Boolean)

        @UiThread
        fun onErrorMessage(message: CharSequence)
    }

    /**
     * Receives controller events. UI work is posted through runOnMainThread, while onAuthTokens
     * calls fetchAccount directly on the thread that invoked it.
     */
    private inner class ControllerEventListener : AuthController.View {
        override fun onPaymentAuthInfo(authInfo: PaymentAuthInfo) {
            onAuthInfoInner(authInfo)
        }

        /**
         * Fetches the wallet account with both tokens, passing regDate for a new registration.
         * When the registered account has no email, the email-request preference is set. On the
         * main thread, success reports the account plus the transfer extra data and result flags;
         * failure takes the technical-error path.
         */
        override fun onAuthTokens(passportToken: String, accessToken: String) {
            val userAccount: UserAccount?
            val account = AuthDependencies
                .getAuthManager()
                .mapUserAccount(
                    userAccount = authResult?.userAccount
                        ?: throw IllegalArgumentException("Required value was null.")
                )
            val accountOutcome = NetworkAccountRepository(
                client = authManagerAccount,
                passportToken = passportToken,
                accessToken = accessToken,
                authManagerAccount = account
            ).fetchAccount(regDate)
            if (regDate != null) {
                userAccount = authResult?.userAccount
                    ?: throw IllegalArgumentException("Required value was null.")
                val email = userAccount.email.title
                if (email.isNullOrEmpty()) {
                    prefs.isEmailRequestRequiredPreference().value = true
                }
            }
            runOnMainThread {
                accountOutcome.fold(
                    onSuccess = { ymAccount ->
                        listener?.let {
                            it.onAuthSuccess(
                                ymAccount = ymAccount,
                                transferredAccountProcessExtraData = arguments?.getParcelable<TransferAccountProcessData>(
                                    EXTRA_TRANSFERRED_ACCOUNT_DATA
                                )?.extraData,
                                userAccount = authResult?.userAccount,
                                userHasMigrated = authResult?.userHasMigrated ?: false,
                                oauthResult = authResult?.oauthResult,
                                identificationAccessible = authResult?.identificationAccessible
                            )
                        }
                    },
                    onFailure = {
                        onAuthError(authError = AuthError.TECHNICAL_ERROR)
                    }
                )
            }
        }

        /**
         * Maps each known error to a string resource; any other error is ignored. The errors are
         * then grouped: answer and phone errors show an inline message, access, token and email
         * errors use the title or external dialog, and technical and network errors reopen wallet
         * enrollment.
         */
        override fun onAuthError(authError: AuthError) {
            runOnMainThread {
                val errorResId: Int = when (authError) {
                    AuthError.ACCESS_DENIED -> AuthStrings.accessDeniedError
                    AuthError.INVALID_ANSWER -> AuthStrings.invalidAnswerError
                    AuthError.INVALID_PASSPORT_TOKEN -> AuthStrings.invalidPassportTokenError
                    AuthError.INVALID_PHONE_NUMBER -> AuthStrings.invalidPhoneNumberError
                    AuthError.DEFAULT_EMAIL_NOT_FOUND -> AuthStrings.defaultEmailNotFoundError
                    AuthError.TECHNICAL_ERROR -> AuthStrings.technicalError
                    AuthError.NETWORK_CONNECTION -> {
                        ru.evtatia.sdk.auth.R.string.auth_network_connection_error
                    }

                    else -> return@runOnMainThread
                }

                when (authError) {
                    AuthError.INVALID_ANSWER,
                    AuthError.INVALID_PHONE_NUMBER,
                    ->
                        showErrorMessage(errorResId)

                    AuthError.ACCESS_DENIED,
                    AuthError.INVALID_PASSPORT_TOKEN,
                    AuthError.DEFAULT_EMAIL_NOT_FOUND,
                    ->
                        onError(errorResId)

                    AuthError.TECHNICAL_ERROR,
                    AuthError.NETWORK_CONNECTION,
                    -> {
                        showWalletEnrollmentError(errorResId)
                    }

                    else -> Unit
                }
            }
        }

        /**
         * The timestamp makes later onAuthTokens calls treat the account as newly registered.
         */
        override fun onSignUpSuccess() {
            regDate = DateTime.now()
        }

        /**
         * An optional error text is shown in the enrollment screen. The waiting flag is set before
         * launch so that a state saved meanwhile records it.
         */
        override fun onAuthWalletCreate(errorResId: Int?) {
            val enrollmentIntent =
                WalletEnrollmentActivity.createIntent(
                    requireContext(),
                    authResult ?: throw IllegalArgumentException("Required value was null."),
                    errorResId?.let { getString(it) })
            waitingForActivityResult = true
            resultWalletCreateLauncher.launch(enrollmentIntent)
        }

        /**
         * Opens email entry with the access token; the result returns to emailRequestLauncher.
         */
        override fun onEmailRequired(accessToken: String) {
            val emailRequestIntent = EmailRequestActivity.createIntent(
                requireContext(),
                accessToken
            )
            waitingForActivityResult = true
            emailRequestLauncher.launch(emailRequestIntent)
        }
    }

    /**
     * Keys for the arguments Bundle and for the saved instance state.
     */
    companion object {
        private const val EXTRA_PROCESS_TYPE = "ru.quasano.money.extra.PROCESS_TYPE"
        private const val EXTRA_TRANSFERRED_ACCOUNT_DATA = "ru.yandex.money.extra.EXTRA_TRANSFERRED_ACCOUNT_DATA"
        private const val EXTRA_STORE_TRACKING_ID = "ru.quasano.money.extra.STORE_TRACKING_ID"
        private const val EXTRA_SHOW_MIGRATION_BANNER = "ru.quasano.money.extra.EXTRA_SHOW_MIGRATION_BANNER"
        private const val EXTRA_MARKETING_NEWS_LETTER_BY_EMAIL_ACCEPTED =
            "ru.quasano.money.extra.MARKETING_NEWS_LETTER_BY_EMAIL_ACCEPTED"
        private const val EXTRA_USER_ACCOUNT = "userAccount"

        private const val TAG_AUTH_IN_PROGRESS = "authInProgress"
        private const val TAG_REG_DATE = "regDate"
        private const val TAG_COMPLETED_STEPS = "completedSteps"
        private const val TAG_AUTH_RESULT = "authResult"
        private const val TAG_CHALLENGE_INFO = "paymentAuthInfo"
        private const val TAG_WAITING_FOR_RESULT = "waitingForActivityResult"

        /**
         * Packs the creation parameters into arguments, which are read lazily and again on each
         * flow start. accountProcessData and storeTrackingId may be null.
         */
        fun newInstance(
            processType: ProcessType, accountProcessData: TransferAccountProcessData?, storeTrackingId: String?,
            showMigrationBanner: Boolean
        ): AuthFragment {
            val fragment = AuthFragment()
            val arguments = Bundle()
            arguments.putSerializable(EXTRA_PROCESS_TYPE, processType)
            arguments.putParcelable(EXTRA_TRANSFERRED_ACCOUNT_DATA, accountProcessData)
            arguments.putString(EXTRA_STORE_TRACKING_ID, storeTrackingId)
            arguments.putBoolean(EXTRA_SHOW_MIGRATION_BANNER, showMigrationBanner)
            fragment.arguments = arguments
            return fragment
        }
    }
}
