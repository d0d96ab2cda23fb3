/*
 * State for adding a card to Google Pay; its one Content case holds the card id and optional
 * tokenization info.
 */
package ru.quasano.money.cards.info.addToGooglePay

import app.cards.issue.CardTokenizationInfo

sealed class CardInfoAddToGooglePayState {

    abstract val tokenizationInfo: CardTokenizationInfo?

    data class Content(val cardId: String, override val tokenizationInfo: CardTokenizationInfo?) : CardInfoAddToGooglePayState()
}
