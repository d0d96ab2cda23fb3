/*
 * Sets up the Me2Me confirmation bank list screen in two steps. createInteractor builds an
 * SbpBanksLoaderImpl from the repository, resources, package name and bank finder, and
 * provideViewModel passes that loader to a RuntimeViewModel. The view model starts in
 * ContentState.Initial, begins loading the bank list and shows the state at once. Its logic is
 * Me2MeConfirmationBanksListBusinessLogic wrapped in SbpBanksAnalyticsMiddleware.
 */
package ru.quasano.money.transfers.me2me.di

import android.content.Context
import androidx.lifecycle.ViewModel
import analytics4.AnalyticsListener
import bank.lookup.BankFinder
import sbp.banks.loader.SbpBanksAnalyticsMiddleware
import sbp.banks.loader.SbpBanksLoader
import sbp.banks.loader.SbpBanksLoaderImpl
import sbp.banks.state.ContentState
import ru.quasano.money.transfers.me2me.confirmationBanksList.impl.Me2MeConfirmationBanksListBusinessLogic
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import transfer.options.SbpTransferApiRepository

class Me2MeConfirmationBanksListModule {

    companion object {
        /**
         * Key that names this view model, kept apart from the plain bank list's key.
         */
        private const val ME2ME_CONFIRMATION_BANKS_LIST_VIEW_MODEL_KEY = "Me2MeConfirmationBanksList"
    }

    fun createInteractor(context: Context,
                         repository: SbpTransferApiRepository,
                         banksManager: BankFinder
    ): SbpBanksLoader {
        return SbpBanksLoaderImpl(repository, context.resources, context.packageName, banksManager)
    }

    fun provideViewModel(interactor: SbpBanksLoader, analyticsSender: AnalyticsListener): ViewModel {
        return RuntimeViewModel(
            ME2ME_CONFIRMATION_BANKS_LIST_VIEW_MODEL_KEY,
            {
                // Start loading the banks and show the initial state at once
                Reducer.invoke(ContentState.Initial) {
                    // Unlike the plain bank list module's loadBanks call, loadBankList takes no
                    // scenario or role.
                    input { interactor.loadBankList() }
                    input { showState(state) }
                }
            },
            {
                // The analytics listener goes only to the middleware, which wraps the business
                // logic; the logic itself never receives the listener.
                SbpBanksAnalyticsMiddleware(
                    analyticsSender,
                    Me2MeConfirmationBanksListBusinessLogic(showState, showEffect, source, interactor)
                )
            }
        )
    }
}
