/*
 * Builds the view models for the account-migration screens and the manager that goes with them.
 * The hard and soft view models begin in LoadState.LoadingState with a LoadOffersCommand for the
 * app-migration offer place, whose responses MigrationResponseMapper maps to actions for
 * AccountMigrationReducer. The transferred-account view model loads no offers.
 */
package ru.quasano.money.migration_account.di

import account.AccountProvider
import migration.account.AccountMigrationReducer
import migration.account.MigrationStepReducer
import migration.account.OfferCommandExecutor
import migration.account.UnsupportedCommandExecutor
import migration.account.MigrationResponseMapper
import androidx.lifecycle.ViewModel
import migration.TransferredAccountMigrationState
import offers.command.LoadOffersCommand
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.migration_account.LoadState
import ru.quasano.money.migration_account.utils.MigrationAccountManager
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.i_2

class MigrationAccountModule {

    fun blockViewModel(): ViewModel {
        // Each call creates a new executor over the offers feature's cardsRepository, so two view
        // models never share one.
        val commandExecutor = OfferCommandExecutor(OffersFeatureComponentHolder.getDependencies().cardsRepository)
        return d(
            "hardMigrationAccount",
            i_2.c(LoadState.LoadingState, LoadOffersCommand(OfferPlaceType.APP_MIGRATION_SCREEN, MigrationResponseMapper::mapToAction)),
            AccountMigrationReducer()::reduce,
            commandExecutor::execute
        )
    }

    /**
     * Differs from blockViewModel only in its key string; the initial state, reducer and executor
     * are built the same way.
     */
    fun softViewModel(): ViewModel {
        val commandExecutor = OfferCommandExecutor(OffersFeatureComponentHolder.getDependencies().cardsRepository)
        return d(
            "softMigrationAccount",
            i_2.c(LoadState.LoadingState, LoadOffersCommand(OfferPlaceType.APP_MIGRATION_SCREEN, MigrationResponseMapper::mapToAction)),
            AccountMigrationReducer()::reduce,
            commandExecutor::execute
        )
    }

    fun transferredAccountViewModel(): ViewModel {
        // Pairs MigrationStepReducer with UnsupportedCommandExecutor and starts from the Dismissed
        // state.
        val commandExecutor = UnsupportedCommandExecutor()
        return d(
            "migrationTransferredAccount",
            i_2.a(TransferredAccountMigrationState.Dismissed),
            MigrationStepReducer()::reduce,
            commandExecutor::execute
        )
    }

    fun provideMigrationAccountManager(
        applicationConfig: RemoteConfigProvider,
        accountProvider: AccountProvider
    ): MigrationAccountManager {
        // The constructor takes the account provider first, the reverse of this method's parameter
        // order.
        return MigrationAccountManager(accountProvider, applicationConfig)
    }

    companion object
}
