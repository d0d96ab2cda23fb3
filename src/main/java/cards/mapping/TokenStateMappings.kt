/*
 * Maps a Google Pay token status to a tokenization outcome: pending and identity-verification
 * states count as failed, undefined as pending, any other as already tokenized.
 */
package cards.mapping

import app.cards.googlepay2.CardGooglePayTokenStatus
import app.cards.googlepay2.CardGooglePayTokenizationState
import ru.quasano.money.cards.api.tokenization.googlePay.model.CardGooglePayTokenState

fun CardGooglePayTokenStatus.toTokenState(): CardGooglePayTokenizationState = when (state) {
    CardGooglePayTokenState.PENDING,
    CardGooglePayTokenState.NEEDS_IDENTITY_VERIFICATION -> CardGooglePayTokenizationState.Failed
    CardGooglePayTokenState.UNDEFINED -> CardGooglePayTokenizationState.Pending
    else -> CardGooglePayTokenizationState.AlreadyTokenized(isSelected)
}
