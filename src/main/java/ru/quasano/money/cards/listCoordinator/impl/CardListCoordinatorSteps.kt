/*
 * Step functions for the card list coordinator, each handing one step to the business logic:
 * showing a state, showing an effect, or asking the interactor to resolve the next action.
 */
package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListEffect
import ru.quasano.money.cards.listCoordinator.CardListState
import ru.quasano.money.cards.listCoordinator.CardListAction
import ru.evtatia.sdk.march.f_2

internal suspend fun showClosedState(
    logic: CardListCoordinatorBusinessLogic,
    scope: f_2.a_2<CardListState.Closed, CardListAction>
): CardListAction = logic.showState(scope.c())

/**
 * Resolves with no deeplink data; the action returned may be null.
 */
internal suspend fun resolveAfterClosed(
    logic: CardListCoordinatorBusinessLogic
): CardListAction? = logic.interactor.resolve(null)

internal suspend fun showIssuedState(
    logic: CardListCoordinatorBusinessLogic,
    scope: f_2.a_2<CardListState.Closed, CardListAction>
): CardListAction = logic.showState(scope.c())

internal suspend fun resolveAfterIssue(
    logic: CardListCoordinatorBusinessLogic
): CardListAction? = logic.interactor.resolve(null)

/**
 * Unlike the resolve steps after close and issue, this passes the action's deeplink data to the
 * interactor.
 */
internal suspend fun resolveDeeplink(
    logic: CardListCoordinatorBusinessLogic,
    state: CardListAction.LoadCardsWithDeeplink
): CardListAction? = logic.interactor.resolve(state.deeplinkData)

internal suspend fun showEffectAction(
    logic: CardListCoordinatorBusinessLogic,
    effect: CardListEffect
) = logic.showEffect(effect)
