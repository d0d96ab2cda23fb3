/*
 * Drives a card-order screen. init asks the session handler for a card order on the current
 * account and turns its error, session, loading and success callbacks into posts on two LiveData
 * streams. stateLiveData carries navigation effects and resultLiveData carries feedback effects
 * wrapped in ActionWrapper. requestCard first runs a profiler event, then passes the string from
 * its result into a session request and publishes any failure as feedback.
 */
package ru.quasano.money.card.rentaLix.impl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.action.ActionWrapper
import cardorder.ProcessResult
import feedback.FeedbackEffect
import feedback.NavigationEffect
import hce.ui.SessionRequestHandler
import ru.quasano.money.account.YmAccount
import ru.quasano.money.core.errors.Error
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * account is a function rather than a value, so each call to account() reads the account current
 * at that moment.
 */
class RentaLixViewModel(
    private val hceServiceRepository: SessionRequestHandler,
    private val profiller: YooProfiler,
    private val account: () -> YmAccount,
) : ViewModel() {

    /**
     * Receives Dismiss while loading, and Back on start and after every outcome.
     */
    val stateLiveData = MutableLiveData<NavigationEffect>()
    /**
     * Each of the error, session, success and session-request outcomes posts exactly one feedback
     * effect here.
     */
    val resultLiveData = MutableLiveData<ActionWrapper<FeedbackEffect>>()

    fun init() {
        // postValue lets callbacks arrive on any thread, but if several posts land before the main
        // thread runs, observers see only the last value.
        stateLiveData.postValue(NavigationEffect.Back)
        hceServiceRepository.requestCardOrder(
            account().accountId,
            { error, session ->
                // an error takes precedence over the returned session text
                if (error != null) {
                    showError(error)
                } else {
                    showSession(session)
                }
            },
            ::showLoading,
            ::showSuccess,
        )
    }

    /**
     * A non-null session becomes ProcessFailure carrying that text, and a null session becomes
     * Cancelled, so both branches report through ShowFailure.
     */
    private fun showSession(session: String?) {
        stateLiveData.postValue(NavigationEffect.Back)
        session?.let {
            resultLiveData.postValue(
                ActionWrapper(
                    FeedbackEffect.ShowFailure(
                        ProcessResult.ProcessFailure(session),
                    ),
                ),
            )
        } ?: run {
            resultLiveData.postValue(
                ActionWrapper(
                    FeedbackEffect.ShowFailure(
                        ProcessResult.Cancelled,
                    ),
                ),
            )
        }
    }

    private fun showError(error: Error) {
        stateLiveData.postValue(NavigationEffect.Back)
        resultLiveData.postValue(ActionWrapper(FeedbackEffect.ShowError(error)))
    }

    private fun showSuccess() {
        stateLiveData.postValue(NavigationEffect.Back)
        resultLiveData.postValue(ActionWrapper(FeedbackEffect.Hide))
    }

    /**
     * Loading is the only callback that posts Dismiss and the only one that leaves resultLiveData
     * untouched.
     */
    private fun showLoading() {
        stateLiveData.postValue(NavigationEffect.Dismiss)
    }

    fun requestCard() {
        profiller.profile(
            ProfileEventType.DETAILS_CHANGE,
            account().passportUid.value.toString(),
        ) { result ->
            val sessionId = when (result) {
                is YooProfiler.Result.Success -> result.sessionId
                is YooProfiler.Result.Fail -> result.description
            }
            // Any failure from the session request is forwarded as ShowFailure, the same effect
            // showSession uses.
            hceServiceRepository.requestSession(account(), sessionId, false) { failure ->
                resultLiveData.postValue(ActionWrapper(FeedbackEffect.ShowFailure(failure)))
            }
        }
    }
}
