package cards.mapping

import app.cards.googlepay2.CardGooglePayTokenStateMapper
import app.cards.googlepay2.CardGooglePayTokenStatus
import com.google.android.gms.tapandpay.issuer.TokenStatus

/**
 * Converts the token state through CardGooglePayTokenStateMapper and copies isSelected as it is.
 */
internal fun TokenStatus.toGooglePayToken(): CardGooglePayTokenStatus {
    return CardGooglePayTokenStatus(CardGooglePayTokenStateMapper.toTokenState(tokenState), isSelected)
}
