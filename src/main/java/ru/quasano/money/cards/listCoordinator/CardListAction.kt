package ru.quasano.money.cards.listCoordinator

import cards.deeplink.DeeplinkData
import api.error.Failure2

sealed class CardListAction {

    /**
     * Idle action
     */
    object Idle : CardListAction() {
        /**
         * Prints just the object name, since an object has no fields for a useful default string.
         */
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    /**
     * Holds data to populate card list screen
     * @property effect Effect to be executed
     */
    data class CardList(val effect: CardListEffect?) : CardListAction()
    /**
     * Same as CardList, but the account has no cards; the effect may still be run.
     */
    data class EmptyCards(val effect: CardListEffect?) : CardListAction()

    /**
     * Error action
     * @param failure error state
     */
    data class Error(val failure: Failure2) : CardListAction()
    data class LoadCardsWithDeeplink(val deeplinkData: DeeplinkData) : CardListAction()
}
