/*
 * Card details screen state: progress while loading, loaded content, or a failure. ProgressState
 * prints its simple class name.
 */
package app.screen.state4

import app.cards.state.CardDetailsContent
import api.error.Failure2

sealed class CardDetailsState {

    object ProgressState : CardDetailsState() {

        override fun toString(): String = ProgressState::class.java.simpleName
    }

    data class Content(
        val cardState: CardDetailsContent,
    ) : CardDetailsState()

    data class Error(
        val failure: Failure2,
    ) : CardDetailsState()
}
