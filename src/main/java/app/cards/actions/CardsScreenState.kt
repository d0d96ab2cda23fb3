/*
 * Two cards screen states, each holding the cards domain data and the app's contactless payment
 * status; Progress and Content differ only by type.
 */
package app.cards.actions

import app.cards.presentation.ContactlessPaymentStatus
import cards.domain.state.CardsDomain

sealed class CardsScreenState {
    data class Progress(val cards: CardsDomain, val appContaclessPaymentStatus: ContactlessPaymentStatus): CardsScreenState()
    data class Content(val cards: CardsDomain, val appContaclessPaymentStatus: ContactlessPaymentStatus): CardsScreenState()
}
