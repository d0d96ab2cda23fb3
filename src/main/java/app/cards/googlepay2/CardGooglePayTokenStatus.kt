/*
 * Pairs a Google Pay token state with whether the token is selected.
 */
package app.cards.googlepay2

import ru.quasano.money.cards.api.tokenization.googlePay.model.CardGooglePayTokenState

data class CardGooglePayTokenStatus(
    val state: CardGooglePayTokenState,
    val isSelected: Boolean
)
