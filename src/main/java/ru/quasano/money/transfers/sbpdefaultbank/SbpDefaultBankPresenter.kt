/*
 * Drives setting the user's default bank for fast payments, with confirmation by an SMS code. When
 * a view attaches, the presenter rebuilds its progress from ConfirmCodeStorage. If a request id
 * and a code are stored, it resends the code. If only a request id is stored, it resumes the
 * countdown or asks for confirmation again. Otherwise it gets a new request id. A successful
 * confirmation request starts the countdown and SMS listening, and a successful code submission
 * closes the screen. Failures that carry retryAfter are retried after a sleep; other failures are
 * shown as messages chosen by their rule.
 */
package ru.quasano.money.transfers.sbpdefaultbank

import app.sbp.binding.ConfirmCodeStorage
import app.sbp.binding.ConfirmCodeView
import app.sbp.binding.CybeVioStrings
import app.sbp.binding.SbpDefaultBankPresenterContract
import app.sbp.binding.oneMinuteMillis
import app.sbp.binding.oneSecondMillis
import api.error.Failure
import app.common.action.Runners
import sbp.defaultbank.SbpDefaultBankRepository
import api.result.Outcome
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.utils.Clock
import ru.quasano.money.utils.YmCountDownTimer
import ru.quasano.money.wallet.model.sbp.ErrorType
import ru.quasano.money.wallet.model.sbp.SbpRule
import wallet.sbp.error.SbpApiFailure
import sms.RegexSmsParser
import sms.SmsRetrieverController
import app.datetime.format.SleepUtils

class SbpDefaultBankPresenter(
    private val sbpApiRepository: SbpDefaultBankRepository,
    private val state: ConfirmCodeStorage,
    private val resourceManager: CybeVioStrings,
    private val sendAnalytics: (AnalyticsEvent) -> Unit,
    private val ymCountDownTimer: YmCountDownTimer,
    private val ymClock: Clock,
    private val smsObserver: SmsRetrieverController,
    executors: Runners
) : AbstractProgressPresenter<ConfirmCodeView>(executors), SbpDefaultBankPresenterContract, SmsRetrieverController.SmsListener {

    /**
     * Counts retries of requestSetDefaultBank after failures that carry retryAfter. Nothing here
     * resets it, so at most three such retries happen over the presenter's lifetime.
     */
    private var setDefaultBankRetries: Int = 0
    /**
     * Counts code resends after failures that carry retryAfter. It is reset to zero when a failure
     * is not retried.
     */
    private var confirmRetries: Int = 0

    init {
        // Registers this presenter so that parsed SMS answers arrive in onSmsAnswer.
        smsObserver.setListener(this)
        smsObserver.setParser(RegexSmsParser(6))
    }

    /**
     * Runs when the countdown finishes, or when resumeTimer finds the stored window has already
     * passed, and lets the user request a new code.
     */
    private fun activateRepeat() {
        val message = resourceManager.getRepeatText()
        onView {
            showInfoMessage(message)
            showCodeInput()
        }
    }

    private fun handleConfirmCodeFail(
        response: Outcome.Failure,
        confirmationCode: String
    ) {
        // A true result means a resend is already underway, so no error is shown.
        if (!tryToSendCodeAgain(response, confirmationCode)) {
            confirmRetries = 0
            // Clears the stored code so that a later restoreState does not resend a code that
            // failed.
            state.code = null
            val error = extractSbpFailure(response.error)
            // An ILLEGAL_PARAMETERS error that names "code" is treated as a format error and shown
            // inline. This check runs before the rule-based mapping.
            if (
                error?.type == ErrorType.ILLEGAL_PARAMETERS &&
                        error.parameterNames?.contains("code") == true
            ) {
                val message = resourceManager.getWrongFormatMessage()
                onView { showInlineError(message) }
            } else {
                // A null error, meaning a failure that is not an SbpApiFailure, falls to the else
                // branch and gets the generic failure message.
                when (error?.rule) {
                    SbpRule.WRONG_CODE_REQUEST_LIMIT_EXCEEDED -> {
                        val message = resourceManager.getDeniedMessage()
                        onView { showTimerText(message) }
                    }
                    SbpRule.DEFAULT_BANK_NOT_SET -> {
                        val message = resourceManager.getUnknownErrorMessage()
                        onView { showTimerText(message) }
                    }
                    SbpRule.WRONG_CONFIRMATION_CODE -> {
                        val message = resourceManager.getWrongCodeMessage()
                        onView { showErrorMessage(message) }
                    }
                    SbpRule.LATE_CONFIRMATION -> {
                        val message = resourceManager.getLateConfirmationMessage()
                        onView { showErrorMessage(message) }
                    }
                    else -> {
                        val message = resourceManager.getFailureMessage(response.error)
                        onView { showError(message) }
                    }
                }
            }
        }
    }

    private fun handleSetDefaultBankFail(
        response: Outcome.Failure,
        requestId: String
    ) {
        // A true result means the request is already being retried synchronously.
        if (!tryToRetrySetDefaultBank(response, requestId)) {
            val error = extractSbpFailure(response.error)
            val isTooMuchAttempts =
                error?.rule == SbpRule.REQUEST_LIMIT_EXCEEDED
            val isAlreadySet =
                error?.rule == SbpRule.ALREADY_SET
            if (isTooMuchAttempts || isAlreadySet) {
                // At least one of the two flags is true here, so the else branch is never reached.
                val timerMessageRes = when {
                    isTooMuchAttempts ->
                        resourceManager.getSetDeniedMessage()
                    isAlreadySet ->
                        resourceManager.getAlreadyDoneMessage()
                    else ->
                        resourceManager.getUnknownErrorMessage()
                }
                onView {
                    showTimerText(timerMessageRes)
                }
            } else {
                // Any other failure, or one with no SbpApiFailure, only clears the entered code.
                onView {
                    clearCode()
                }
            }
        }
    }

    /**
     * Returns null for a null failure or any other Failure type, so every rule comparison on the
     * result is false.
     */
    private fun extractSbpFailure(failure: Failure?): SbpApiFailure? {
        return failure as? SbpApiFailure
    }

    /**
     * The trailing let discards the when value so the function returns Unit. On success, the
     * request id is stored before the confirmation request. The !! throws if the response carries
     * no request id.
     */
    private fun requestId() =
        when (val response = sbpApiRepository.getRequestId()) {
            is Outcome.Success -> {
                state.requestId = response.value.requestId
                requestSetDefaultBank(response.value.requestId!!)
            }
            else -> {
                onView { clearCode() }
            }
        }.let { }

    // запрос на установку банка по умолчанию
    private fun requestSetDefaultBank(requestId: String) {

        // Runs on the calling thread. It is reached from background tasks and also recursively
        // through tryToRetrySetDefaultBank.
        when (val response = sbpApiRepository.confirmSetDefaultBank(requestId)) {
            is Outcome.Success -> {
                // The time is read when the request succeeds and stored as the window start, so
                // resumeTimer can compute the time left after the view is reattached.
                val now = ymClock.currentTimeMillis()
                startTimer(oneMinuteMillis)
                state.startTimerMillis = now
                smsObserver.startObserver()
                onView { resetTimer() }
            }
            is Outcome.Failure -> {
                handleSetDefaultBankFail(response, requestId)
            }
        }
    }

    private fun restoreState() {
        val requestId = state.requestId
        val code = state.code

        if (requestId != null && code != null) {
            sendConfirmationCode(code)
        } else if (requestId != null) {
            restoreStateWithRequestId(requestId)
        } else {
            navigateBack()
        }
    }

    private fun restoreStateWithRequestId(requestId: String) {
        onView {
            showRestoredState()
        }

        // A nonzero start time means a confirmation was already requested, so only the countdown
        // resumes. Zero means no request succeeded yet, so one is made.
        if (state.startTimerMillis != 0L) {
            resumeTimer()
        } else {
            backgroundExecutor {
                requestSetDefaultBank(requestId)
            }
        }
    }

    private fun resumeTimer() {
        val now = ymClock.currentTimeMillis()
        // The window ends oneMinuteMillis after the stored start. For example, if 20 seconds of it
        // remain, the timer restarts for 20 seconds and SMS listening resumes.
        val ttl = state.startTimerMillis + oneMinuteMillis
        if (now < ttl) {
            startTimer(ttl - now)
            smsObserver.startObserver()
        } else {
            ymCountDownTimer.cancel()
            activateRepeat()
        }
    }

    private fun tryToSendCodeAgain(
        response: Outcome.Failure,
        confirmationCode: String
    ): Boolean {
        val error = extractSbpFailure(response.error)
        val retryAfter = error?.retryAfter
        // The sleep blocks the current background thread for retryAfter. sendConfirmationCode then
        // posts a new background task that reuses the same code.
        return if (retryAfter != null && confirmRetries < 3) {
            confirmRetries++
            SleepUtils.sleep(retryAfter.toLong())
            sendConfirmationCode(confirmationCode)
            true
        } else {
            false
        }
    }

    private fun tryToRetrySetDefaultBank(response: Outcome.Failure, requestId: String): Boolean {
        val error = extractSbpFailure(response.error)
        val retryAfter = error?.retryAfter;
        // Unlike the code resend, this retry calls requestSetDefaultBank directly on the same
        // thread. A repeated failure therefore nests another attempt, until the counter reaches
        // three.
        return if (retryAfter != null && setDefaultBankRetries < 3) {
            setDefaultBankRetries++
            SleepUtils.sleep(retryAfter.toLong())
            requestSetDefaultBank(requestId)
            true
        } else {
            false
        }
    }

    private fun startTimer(time: Long) {
        // Calls updateTime on every oneSecondMillis tick and activateRepeat when the countdown
        // finishes.
        ymCountDownTimer.start(time, oneSecondMillis, ::updateTime, ::activateRepeat)
    }

    private fun updateTime(millisUntilFinished: Long) {
        val message = resourceManager.formatRetryTimer(millisUntilFinished)
        onView {
            showInfoMessage(message)
        }
    }

    override fun attachView(view: ConfirmCodeView) {
        super.attachView(view)
        // Restores only after the parent attach, so the view exists when the restore updates it.
        restoreState()
    }

    override fun detachView() {
        // Stops SMS listening before detaching, so no code is filled into a view that is gone.
        smsObserver.stopObserver()
        super.detachView()
    }

    // puts the code received by SMS into the code input
    override fun onSmsAnswer(answer: String) {
        onView { fillCode(answer) }
    }

    override fun navigateBack() {
        // Empties the code field and error text, then clears the stored request id and code. A
        // fresh request id is then fetched, which starts the flow over.
        backgroundExecutor {
            onView {
                fillCode("")
                showErrorMessage("")
            }
            state.requestId = null
            state.code = null
            requestId()
        }
    }

    override fun sendConfirmationCode(code: String) {
        backgroundExecutor {
            // The code is saved before the request, so an interrupted submission can be resent by
            // restoreState.
            state.code = code
            // Throws if no request id is stored; one is stored before any code can be requested.
            val requestId = requireNotNull(state.requestId)

            when (val response = sbpApiRepository.setDefaultBank(requestId, code)) {
                is Outcome.Success -> {
                    // On success the analytics event is sent and the screen closes, while the
                    // stored request id and code remain.
                    sendAnalytics(AnalyticsEvent("sbp.ymBankByDefault"))
                    onView {
                        close()
                    }
                }
                is Outcome.Failure -> {
                    handleConfirmCodeFail(response, code)
                }
            }
        }.let { }
    }
}
