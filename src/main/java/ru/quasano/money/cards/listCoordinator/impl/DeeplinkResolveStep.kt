/*
 * Resolves the deeplink data carried by a LoadCardsWithDeeplink action into the next
 * CardListAction, using the interactor held by logic.
 */
package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListAction

/**
 * Этап резолвинга данных диплинка.
 */
internal class DeeplinkResolveStep(
    private val logic: CardListCoordinatorBusinessLogic,
    private val action: CardListAction.LoadCardsWithDeeplink
) {

    /**
     * Разрешить диплинк.
     */
    suspend fun run(): CardListAction {
        return logic.interactor.resolve(action.deeplinkData)
    }
}
