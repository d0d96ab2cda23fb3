/*
 * Calls the interactor's resolve with null instead of deeplink data and returns the CardListAction
 * it produces.
 */
package ru.quasano.money.cards.listCoordinator.impl

import ru.quasano.money.cards.listCoordinator.CardListAction

/**
 * Разрешить диплинк по умолчанию.
 */
internal class NoDeeplinkResolveStep(
    private val logic: CardListCoordinatorBusinessLogic
) {

    suspend fun run(): CardListAction {
        return logic.interactor.resolve(null)
    }
}
