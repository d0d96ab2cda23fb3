package ru.quasano.money.cards.listCoordinator

import cards.deeplink.DeeplinkData
import api.error.Failure2

sealed class CardListState {

    /**
     * Idle state
     */
    object Idle : CardListState() {
        /**
         * Prints just the object name, since an object has no fields for a useful default string.
         */
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    /**
     * Holds data to populate card list screen
     * @property effect Action to be executed
     */
    data class CardList(val effect: CardListAction?) : CardListState()
    /**
     * Same as CardList, but the account has no cards; the effect may still be run.
     */
    data class EmptyCards(val effect: CardListAction?) : CardListState()

    /**
     * Error state
     * @param failure error state
     */
    data class Error(val failure: Failure2) : CardListState()
    data class LoadCardsWithDeeplink(val deeplinkData: DeeplinkData) : CardListState()
}
