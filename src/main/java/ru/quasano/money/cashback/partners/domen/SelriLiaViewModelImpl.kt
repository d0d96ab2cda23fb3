/*
 * Loads the month's cashback categories off the main thread and publishes the result as a partners
 * screen state. One-shot navigation routes go out on a separate stream on the main thread.
 * loadState first posts a progress version of the current state, then replaces it with an initial,
 * content or error state depending on the outcome. retry, openUrl and notifyRefreshed each only
 * emit a wrapped route through postAction.
 */
package ru.quasano.money.cashback.partners.domen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.result.Outcome
import app.common.action.ActionWrapper
import app.common.action.Runners
import app.viewmodel.SelriLiaViewModel
import partners.PartnerDetailsRoute
import partners.PartnersState
import partners.withProgress
import app.cashback2.MonthCategoriesSource

class SelriLiaViewModelImpl(
        private val appExecutors: Runners,
        private val cashbackApiRepository: MonthCategoriesSource
) : SelriLiaViewModel() {

    /**
     * Written only with postValue from the background runner, so observers receive it on the main
     * thread and several quick posts may collapse into the last one.
     */
    override val state = MutableLiveData<PartnersState>()

    private val mutableActions = MutableLiveData<ActionWrapper<PartnerDetailsRoute>>()
    override val actions: LiveData<ActionWrapper<PartnerDetailsRoute>> = mutableActions

    override fun loadState() {
        appExecutors.backgroundRunner {
            // Check and update current state.
            val progressState = resolveState().withProgress()
            state.postValue(progressState)

            // Request.
            val result = cashbackApiRepository.loadCategories()
            if (result is Outcome.Success) {
                // Process success result.
                if (result.value.isEmpty()) {
                    state.postValue(PartnersState.PartnersInitial)
                } else {
                    state.postValue(PartnersState.Content(result.value))
                }
            } else if (result is Outcome.Failure) {
                // Process error result.
                val stateClass = progressState
                // When the progress state still carries partners, a failed refresh keeps them on
                // screen and signals Reload instead of showing an error; for example, a previous
                // list of 5 partners comes back as Content with those 5.
                if (stateClass is PartnersState.ContentWithProgress) {
                    state.postValue(PartnersState.Content(stateClass.partners))
                    notifyRefreshed()
                } else {
                    state.postValue(PartnersState.Error(result.error))
                }
            }
        }
    }

    override fun retry() {
        postAction(PartnerDetailsRoute.Dismiss)
    }

    override fun openUrl(url: String) {
        postAction(PartnerDetailsRoute.ShowPartnerDetailsScreen(url))
    }

    fun notifyRefreshed() {
        postAction(PartnerDetailsRoute.Reload)
    }

    private fun resolveState(): PartnersState = state.value ?: PartnersState.PartnersLoading

    private fun postAction(action: PartnerDetailsRoute) {
        // Assigning the value on the main runner delivers each route in its own ActionWrapper,
        // instead of letting postValue merge consecutive routes.
        appExecutors.mainRunner {
            mutableActions.value = ActionWrapper(action)
        }
    }
}
