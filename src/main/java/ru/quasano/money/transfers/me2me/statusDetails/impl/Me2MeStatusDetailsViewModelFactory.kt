/*
 * Builds the view model for the me2me status-details screen as a march RuntimeViewModel over
 * TransferState, TransferStatusAction and TransferEffect. The first lambda sets the starting
 * output. The second builds the logic that handles later actions. Both use the TransfersService,
 * screen params and analytics listener given to the factory.
 */
package ru.quasano.money.transfers.me2me.statusDetails.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.transfer.model2.TransferEffect
import app.transfer.model2.TransferState
import app.transfer.model2.TransferStatusAction
import app.transfers.TransfersService
import app.transfers.WaitingScreenLogic
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import transfer.status.Me2MeStatusDetailsParams

class Me2MeStatusDetailsViewModelFactory(
    private val interactor: TransfersService,
    private val params: Me2MeStatusDetailsParams,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RuntimeViewModel<TransferState, TransferStatusAction, TransferEffect>(
            "Me2MeStatusDetails",
            {
                // Show the empty state first, then load the transfer details
                Out(TransferState.Empty) {
                    input {
                        showState(state)
                    }
                    input {
                        interactor.confirmTransfer(params)
                    }
                }
            },
            {
                // WaitingScreenLogic wraps the business logic and gets the analytics listener. The
                // business logic gets this view model's showState, showEffect and source, along
                // with the same service that confirmTransfer is called on.
                WaitingScreenLogic(
                    analyticsSender = analyticsSender,
                    businessLogic = Me2MeStatusDetailsBusinessLogic(
                        showState,
                        showEffect,
                        source,
                        interactor
                    )
                )
            }
        ) as T
    }
}
