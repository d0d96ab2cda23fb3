/*
 * Builds the view model for the acceptance step of a transfer to another bank. On creation it
 * shows a loading state for the given params, asks the interactor about the agreement for this
 * bank, and then shows the current state. Later actions pass through an analytics reducer that
 * wraps the business logic.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import analytics4.AnalyticsListener
import app.agreement.state.AgreementAction
import app.agreement.state.AgreementEffect
import app.agreement.state.ContentState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import me2me.transfer.acceptance.Me2MeTransferAcceptanceParams
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import sbp.me2me.Me2MeActions
import sbp.me2me.SbpOutgoingAnalyticsReducer

internal class Me2MeTransferToAnotherBankAcceptanceViewModelFactory(
    private val interactor: Me2MeActions,
    private val params: Me2MeTransferAcceptanceParams,
    private val analyticsSender: AnalyticsListener,
) : ViewModelProvider.NewInstanceFactory() {
    private companion object {
        /**
         * Passed as the first argument to the runtime view model.
         */
        const val TAG = "Me2MeTransferToAnotherBankAcceptance"
    }

    /**
     * The cast is unchecked because the same runtime view model is returned whatever modelClass
     * asks for, so a caller requesting an incompatible type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<ContentState, AgreementAction, AgreementEffect>(
            TAG,
            {
                // Start in the loading state, query the interactor and show the current state
                Out(ContentState.Loading(params)) {
                    input {
                        // The check is keyed only by the bank id from params.
                        interactor.hasGrantedAgreement(params.bankId)
                    }
                    // Runs after the interactor query and shows the state as it then stands.
                    input { showState(state) }
                }
            },
            {
                // The analytics reducer gets the business logic built from the runtime's
                // showState, showEffect and source, so each action reaches both.
                SbpOutgoingAnalyticsReducer(
                    analyticsSender = analyticsSender,
                    businessLogic = Me2MeTransferToAnotherBankAcceptanceBusinessLogic(
                        showState = showState,
                        showEffect = showEffect,
                        source = source,
                        interactor = interactor
                    )
                )
            }
        ) as T
    }
}
