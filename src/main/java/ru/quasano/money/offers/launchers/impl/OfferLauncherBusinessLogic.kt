/*
 * Reduces the offers screen: each action is dispatched by the current state's subtype to a handler
 * returning next state, optional command and optional effect. Loading moves to Content or Error on
 * load results. Content handles refresh, opening, navigation effects and analytics events. Error
 * only retries. Any action a state does not handle leaves that state unchanged.
 */
package ru.quasano.money.offers.launchers.impl

import offers.command.LoadOffersCommand
import offers.command.OpenOfferCommand
import offers.command.SendOfferEventCommand
import offers.launcher.contract.OffersEffect
import offers.launcher.contract.OffersState
import offers.launcher.contract.OffersViewAction
import offers.launcher.state.toActionLoadState
import offers.launcher.state.toEmptyLoadState
import offers.launcher.state.toLoadState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

internal class OfferLauncherBusinessLogic {

    /**
     * Declared as operator so the factory can pass ::invoke as the reducer; the when has no else
     * branch, so a new state subtype needs a branch here.
     */
    operator fun invoke(
        state: OffersState,
        action: OffersViewAction,
    ): Triple<OffersState, Command<*, OffersViewAction>?, OffersEffect?> {
        return when (state) {
            is OffersState.Loading -> processStateLoadingAction(state, action)
            is OffersState.Content -> processStateContentAction(state, action)
            is OffersState.Error -> processStateErrorAction(state, action)
        }
    }

    /**
     * While loading, only load results change state; Dismissed or OpenOffer are ignored, so no
     * second load command is issued while one is pending.
     */
    private fun processStateLoadingAction(
        state: OffersState.Loading,
        action: OffersViewAction
    ): Triple<OffersState, Command<*, OffersViewAction>?, OffersEffect?> = when (action) {
        is OffersViewAction.Failed -> i_2.a(OffersState.Error(state.place, action.fail))
        is OffersViewAction.SuccessOffersLoaded -> i_2.a(
            OffersState.Content(
                place = state.place,
                items = action.items,
                impressionId = action.impressionId,
                isUpdating = false
            )
        )
        else -> i_2.a(state)
    }

    private fun processStateContentAction(
        state: OffersState.Content,
        action: OffersViewAction
    ): Triple<OffersState, Command<*, OffersViewAction>?, OffersEffect?> = when (action) {
        is OffersViewAction.Failed -> i_2.b(
            state.copy(isUpdating = false),
            OffersEffect.FailedMessage(action.fail)
        )
        is OffersViewAction.SuccessOffersLoaded -> i_2.a(
            OffersState.Content(
                place = state.place,
                items = action.items,
                impressionId = action.impressionId,
                isUpdating = false
            )
        )
        is OffersViewAction.Dismissed -> i_2.c(
            state.copy(isUpdating = true),
            LoadOffersCommand(state.place, ::toLoadState)
        )
        is OffersViewAction.OpenOffer -> i_2.c(
            state,
            OpenOfferCommand(action.offer, state.place, state.impressionId, ::toActionLoadState)
        )
        is OffersViewAction.OpenOfferDetails -> i_2.b(
            state,
            OffersEffect.ShowOfferDetails(action.offerIntent)
        )
        is OffersViewAction.OpenOfferWeb -> i_2.b(
            state,
            OffersEffect.ShowWebOffer(action.url)
        )
        is OffersViewAction.OpenMerchantInfo -> i_2.b(
            state,
            OffersEffect.ShowMerchantInfoDialog(action.merchantInfo, action.erid)
        )
        is OffersViewAction.SendOfferEvent -> i_2.c(
            state,
            SendOfferEventCommand(
                place = state.place,
                impressionId = state.impressionId,
                position = action.position,
                offers = state.items,
                transform = ::toEmptyLoadState
            )
        )
        else -> i_2.a(state)
    }

    /**
     * Only Dismissed leaves Error: it returns to Loading with a fresh load command, the same pair
     * the factory starts with.
     */
    private fun processStateErrorAction(
        state: OffersState.Error,
        action: OffersViewAction
    ): Triple<OffersState, Command<*, OffersViewAction>?, OffersEffect?> = when (action) {
        is OffersViewAction.Dismissed -> i_2.c(
            OffersState.Loading(state.place),
            LoadOffersCommand(state.place, ::toLoadState)
        )
        else -> i_2.a(state)
    }
}
