/*
 * Builds the view model for the loyalty offer launcher at the LOYALTY_MAIN place. A command router
 * combines open, load and event executors, and the load and event executors share the injected
 * repository. The factory passes four things to d: the feature name, a starting pair (the Loading
 * state and a LoadOffersCommand for the same place), the business logic's invoke and the router's
 * execute. It returns the result cast to the requested type.
 */
package ru.quasano.money.offers.launchers.loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import offers.command.CommandRouter
import offers.command.LoadOffersCommand
import offers.command.LoadOffersExecutor
import offers.command.OpenOfferExecutor
import offers.command.SendOfferEventExecutor
import repository.OfferApiRepository
import ru.quasano.money.offers.api.model.OfferPlaceType
import offers.launcher.contract.OffersState
import offers.launcher.contract.OffersViewAction
import ru.quasano.money.offers.launchers.impl.OfferLauncherBusinessLogic
import ru.evtatia.sdk.march.c
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g_2
import offers.launcher.state.toLoadState

/**
 * A factory for creating loyalty offer launcher view models.
 */
class LoyaltyOfferLauncherViewModelFactory(
    private val repository: OfferApiRepository
) : ViewModelProvider.NewInstanceFactory() {

    companion object {
        private const val FEATURE_NAME = "LoyaltyOfferLauncherFeature"
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class other than g_2 fails this check with IllegalStateException, so the unchecked
        // cast below is reached only for that class.
        check(modelClass == g_2::class.java)
        val commandRouter = CommandRouter(
            OpenOfferExecutor<OffersViewAction>(),
            LoadOffersExecutor<OffersViewAction>(repository),
            SendOfferEventExecutor<OffersViewAction>(repository)
        )
        // The same place value goes into both the Loading state and the load command, so the first
        // state and the first request stay consistent.
        val placeType = OfferPlaceType.LOYALTY_MAIN

        return d(
            FEATURE_NAME,
            c(OffersState.Loading(placeType), LoadOffersCommand(placeType, ::toLoadState)),
            OfferLauncherBusinessLogic()::invoke,
            commandRouter::execute
        ) as T
    }
}
