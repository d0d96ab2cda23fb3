/*
 * Suspends until the interactor's loadPackage call finishes and returns the screen action it
 * produces.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction

internal suspend fun CardInfoBusinessLogic.loadCardPackage(): CardScreenAction {
    return interactor.loadPackage()
}
