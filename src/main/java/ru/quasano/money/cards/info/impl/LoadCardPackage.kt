package ru.quasano.money.cards.info.impl

import cards.action.CardActionState

/**
 * Delegates to the interactor and returns its resulting action state unchanged.
 */
internal suspend fun CardInfoBusinessLogic.loadCardPackage(): CardActionState {
    return interactor.loadPackage()
}
