/*
 * Sets up the Me2Me bank list screen. createInteractor builds a DefaultBankListSource from the
 * transfer repository, the app's resources, its package name and the bank finder. provideViewModel
 * hands that source to a RuntimeViewModel, which starts in the Loading state, asks the source for
 * banks and shows the state at once. The source must be created first, because provideViewModel
 * takes it as its argument.
 */
package ru.quasano.money.transfers.me2me.di

import android.content.Context
import androidx.lifecycle.ViewModel
import bank.lookup.BankFinder
import app.transfers.banks.BankListSource
import app.transfers.banks.DefaultBankListSource
import banklist.state.BankListViewState
import ru.quasano.money.transfers.api.model.ParticipantsRoleType
import ru.quasano.money.transfers.api.model.ParticipantsScenarioType
import ru.quasano.money.transfers.me2me.banksList.impl.Me2MeBanksListBusinessLogic
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import transfer.options.SbpTransferApiRepository

class Me2MeBanksListModule {

    companion object {
        /**
         * Key that names this view model; the confirmation list module uses a different string.
         */
        private const val ME2ME_BANKS_LIST_VIEW_MODEL_KEY = "Me2MeBanksList"
    }

    fun createInteractor(context: Context,
                         repository: SbpTransferApiRepository,
                         banksManager: BankFinder): BankListSource {
        return DefaultBankListSource(repository, context.resources, context.packageName, banksManager)
    }

    fun provideViewModel(interactor: BankListSource): ViewModel {
        return RuntimeViewModel(
            ME2ME_BANKS_LIST_VIEW_MODEL_KEY,
            {
                // Start loading the banks and show the initial state at once
                Reducer.invoke(BankListViewState.Loading) {
                    // The ME2ME_PULL scenario and SENDER role choose which participants the source
                    // loads.
                    input { interactor.loadBanks(ParticipantsScenarioType.ME2ME_PULL, ParticipantsRoleType.SENDER) }
                    input { showState(state) }
                }
            },
            {
                // The business logic gets the same interactor as the first reducer, so later work
                // on the list goes through the same source.
                Me2MeBanksListBusinessLogic(showState, showEffect, source, interactor)
            }
        )
    }
}
