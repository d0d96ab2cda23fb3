/*
 * Implements the confirmation screen contract with one MutableLiveData for the screen state,
 * seeded from initialState when one is given, and a separate result stream for outcomes. confirm
 * runs on the background runner. It posts an in-progress copy of the current state, submits the
 * params to the repository, then posts the loaded state with either ResultEmpty or ResultError.
 * showInformation and updateValidity rebuild ContentLoaded from the "resident" parameter. The user
 * actions also send an analytics event.
 */
package ru.quasano.money.account.periodicIdentification.confirm.domain

import androidx.lifecycle.MutableLiveData
import analytics4.AnalyticsListener
import analytics4.trackEvent
import api.result.Outcome
import app.common.action.ActionWrapper
import app.common.action.Runners
import app.confirm.input.ContentState
import app.confirm.input.ResultState
import app.confirm.input.toContentInProgress
import app.confirm.input.toContentLoaded
import identification.data.PersonalDataRepository

class PeriodicConfirmIdentificationViewModelImpl(
        initialState: ContentState?,
        private val analyticsSender: AnalyticsListener,
        private val walletIdentificationApiRepository: PersonalDataRepository,
        private val executors: Runners
) : PeriodicConfirmIdentificationViewModel() {
    
    private val stateData: MutableLiveData<ContentState>
    
    override val result: MutableLiveData<ActionWrapper<ResultState>> = MutableLiveData()
    
    init {
        // Without an initial state the LiveData holds no value, so currentState falls back to its
        // default until something is set.
        stateData = if (initialState != null) MutableLiveData(initialState) else MutableLiveData()
    }
    
    override val state: MutableLiveData<ContentState>
        get() = stateData
    
    override fun confirm(params: Map<String, String>) {
        // The block runs off the main thread, so every update inside it uses postValue, not
        // setValue.
        executors.backgroundRunner.invoke {
            state.postValue(currentState().toContentInProgress())
            when (val response = walletIdentificationApiRepository.submitPersonalData(params)) {
                is Outcome.Success -> {
                    analyticsSender.trackEvent("annualIdentification.ApproveSuccess")
                    state.postValue(currentState().toContentLoaded())
                    result.postValue(ActionWrapper(ResultState.ResultEmpty))
                }
                is Outcome.Failure -> {
                    analyticsSender.trackEvent("annualIdentification.ApproveFailed")
                    state.postValue(currentState().toContentLoaded())
                    result.postValue(ActionWrapper(ResultState.ResultError(response.error)))
                }
            }
        }
    }
    
    override fun showInformation(params: Map<String, String>) {
        val resident = isResident(params)
        // setValue updates at once but must be called on the main thread, unlike the postValue in
        // updateValidity.
        stateData.setValue(ContentState.ContentLoaded(!resident, false))
        analyticsSender.trackEvent("annualIdentification.InformationScreen")
    }
    
    override fun reportNotMyData() {
        analyticsSender.trackEvent("annualIdentification.NotMyData")
        result.postValue(ActionWrapper(ResultState.ResultLoading))
    }
    
    override fun updateValidity(params: Map<String, String>, isValid: Boolean) {
        val resident = isResident(params)
        stateData.postValue(ContentState.ContentLoaded(!resident, isValid))
    }
    
    private fun isResident(params: Map<String, String>): Boolean {
        // Only the exact string "true" counts, so "TRUE", "1" or a missing key all give false, and
        // ContentLoaded then gets true as its first argument.
        return params["resident"] == "true"
    }
    
    private fun currentState(): ContentState {
        // With no value set yet, this falls back to ContentLoaded(false, false).
        return state.value ?: ContentState.ContentLoaded(false,false)
    }
}
