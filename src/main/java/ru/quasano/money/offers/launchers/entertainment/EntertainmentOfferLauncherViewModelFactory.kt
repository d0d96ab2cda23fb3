/*
 * Creates the view model for the entertainment offer launcher. Three executors sharing one
 * repository are wired into a command router. The result of d is built from a feature name, an
 * initial Loading state paired with a first load command, the reducer and the router's execute. It
 * runs only when the requested class is g_2.
 */
package ru.quasano.money.offers.launchers.entertainment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import offers.command.CommandRouter
import offers.command.LoadOffersCommand
import offers.command.LoadOffersExecutor
import offers.command.OpenOfferExecutor
import offers.command.SendOfferEventExecutor
import offers.launcher.contract.OffersState
import offers.launcher.contract.OffersViewAction
import repository.OfferApiRepository
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.launchers.impl.OfferLauncherBusinessLogic
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.i_2
import offers.launcher.state.toLoadState

internal class EntertainmentOfferLauncherViewModelFactory(private val repository: OfferApiRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // check throws IllegalStateException for any other class, so the unchecked cast to T at
        // the end is reached only for g_2.
        check(modelClass == g_2::class.java)
        val openOfferExecutor = OpenOfferExecutor<OffersViewAction>()
        val loadMarketingOffersExecutor = LoadOffersExecutor<OffersViewAction>(repository)
        val sendOfferEventExecutor = SendOfferEventExecutor<OffersViewAction>(repository)

        val commandRouter = CommandRouter(
            openOfferExecutor,
            loadMarketingOffersExecutor,
            sendOfferEventExecutor
        )

        // The same placement goes into both the initial Loading state and its load command, so the
        // first request matches the state that waits for it.
        val offerPlaceType = OfferPlaceType.APP_ENTERTAINMENT_MARKETING
        return d(
            "EntertainmentOfferLauncherFeature",
            i_2.c(
                OffersState.Loading(offerPlaceType),
                LoadOffersCommand(offerPlaceType, ::toLoadState)
            ),
            OfferLauncherBusinessLogic()::invoke,
            commandRouter::execute
        ) as T
    }
}
