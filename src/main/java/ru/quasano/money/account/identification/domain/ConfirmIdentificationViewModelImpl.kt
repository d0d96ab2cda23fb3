/*
 * Drives the personal-data confirmation screen through two LiveData streams: state for progress
 * and result for outcomes wrapped in ActionWrapper. Confirm and reject call the repository inside
 * the background runner and post Loading or Rejecting, then Idle, then an IdentificationResult;
 * the remaining actions post directly from the calling thread. Analytics depend on the flow: in
 * the ZaltaFen flow events are AnalyticsEvent objects carrying a process parameter, otherwise
 * plain event names go through trackEvent, and some actions send nothing.
 */
package ru.quasano.money.account.identification.domain

import analytics4.AnalyticsListener
import analytics4.trackEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.common.action.ActionWrapper
import app.common.action.Runners
import identification.ConfirmIdentificationState
import identification.IdentificationResult
import api.result.Outcome
import identification.data.PersonalDataRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter

/**
 * Both flags are fixed at construction, so the analytics branch each action takes stays the same
 * for the life of the instance.
 */
@StabilityInferred(parameters = 0)
internal class ConfirmIdentificationViewModelImpl(
    initialState: ConfirmIdentificationState?,
    private val analyticsSender: AnalyticsListener,
    private val walletIdentificationApiRepository: PersonalDataRepository,
    private val executors: Runners,
    private val fromZaltaFenFlow: Boolean,
    private val fromRegistrationProcess: Boolean,
) : ConfirmIdentificationViewModel() {

    init {
        // The opening event is sent once per view model instance, only in the ZaltaFen flow.
        if (fromZaltaFenFlow) {
            analyticsSender.onEvent(
                AnalyticsEvent(
                    eventName = "zaltaFenIdentification.CheckingData"
                ).addParameter(createProcessParameter())
            )
        }
    }

    /**
     * Holds no value until an action finishes; each outcome is wrapped in a fresh ActionWrapper.
     */
    override val result = MutableLiveData<ActionWrapper<IdentificationResult>>()
        get() = field

    /**
     * Starts with the given state when one is passed, otherwise empty until the first action
     * posts.
     */
    override val state = initialState?.let { MutableLiveData(initialState) } ?: MutableLiveData()
        get() = field

    override fun confirm() {
        // postValue is used because this block runs inside the background runner; in both branches
        // Idle is posted before result, so observers get the idle state along with the outcome.
        executors.backgroundRunner {
            state.postValue(ConfirmIdentificationState.Loading)
            when (val confirmResult = walletIdentificationApiRepository.confirmPersonalData()) {
                is Outcome.Success -> {
                    // The ZaltaFen flow sends no approval event; only the full identification flow
                    // tracks success.
                    when (fromZaltaFenFlow) {
                        true -> {
                            //no-op
                        }
                        false -> {
                            analyticsSender.trackEvent("fullidentification.ApproveSuccess")
                        }

                    }
                    state.postValue(ConfirmIdentificationState.Idle)
                    result.postValue(ActionWrapper(IdentificationResult.Approved))
                }

                is Outcome.Failure -> {
                    state.postValue(ConfirmIdentificationState.Idle)
                    result.postValue(ActionWrapper(IdentificationResult.Failure(confirmResult.error)))
                }
            }
        }
    }

    /**
     * Only resets state and, outside the ZaltaFen flow, tracks an event; result is left untouched.
     */
    override fun showInformationScreen() {
        state.postValue(ConfirmIdentificationState.Idle)

        when (fromZaltaFenFlow) {
            true -> {
                //no-op
            }
            false -> {
                analyticsSender.trackEvent("fullidentification.InformationScreen")
            }
        }
    }

    /**
     * Synchronous, unlike confirm and reject: there is no repository call, so the ErrorInData
     * result is posted right after the optional event.
     */
    override fun onErrorInData() {
        if (fromZaltaFenFlow) {
            analyticsSender.onEvent(
                AnalyticsEvent(
                    eventName = "zaltaFenIdentification.CheckingData.TapOnErrorInData"
                ).addParameter(createProcessParameter())
            )
        }
        state.postValue(ConfirmIdentificationState.Idle)
        result.postValue(ActionWrapper(IdentificationResult.ErrorInData))
    }

    /**
     * Mirrors confirm but calls cancelPersonalData and shows Rejecting while it runs; here both
     * flows send an analytics event on success.
     */
    override fun reject() {
        executors.backgroundRunner {
            state.postValue(ConfirmIdentificationState.Rejecting)
            when (val rejectResult = walletIdentificationApiRepository.cancelPersonalData()) {
                is Outcome.Success -> {
                    when (fromZaltaFenFlow) {
                        true -> analyticsSender.onEvent(
                            AnalyticsEvent(
                                eventName = "zaltaFenIdentification.CheckingData.NotMyData"
                            ).addParameter(createProcessParameter())
                        )
                        false -> analyticsSender.trackEvent("fullidentification.NotMyData")
                    }
                    state.postValue(ConfirmIdentificationState.Idle)
                    result.postValue(ActionWrapper(IdentificationResult.NotMyData))
                }

                is Outcome.Failure -> {
                    state.postValue(ConfirmIdentificationState.Idle)
                    result.postValue(ActionWrapper(IdentificationResult.Failure(rejectResult.error)))
                }
            }
        }
    }

    /**
     * Leaves state as it is and posts NotApproved; only the full identification flow tracks an
     * event.
     */
    override fun onNotApproveSuccess() {

        when (fromZaltaFenFlow) {
            true -> {
                //no-op
            }
            false -> {
                analyticsSender.trackEvent("fullidentification.NotApproveSuccess")
            }
        }

        result.postValue(ActionWrapper(IdentificationResult.NotApproved))
    }

    /**
     * For example, fromRegistrationProcess true gives process=registration, and false gives
     * process=other.
     */
    private fun createProcessParameter() = StringParameter(
        name = "process",
        value = if (fromRegistrationProcess) "registration" else "other",
    )
}
