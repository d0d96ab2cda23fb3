package cards.mapping

import app.cards.googlepay2.CardGooglePayTokenStatus
import app.cards.googlepay2.toTokenState
import com.google.android.gms.tapandpay.issuer.TokenStatus

/**
 * Converts the token state through toTokenState and copies isSelected as it is.
 */
internal fun TokenStatus.toGooglePayToken(): CardGooglePayTokenStatus {
    return CardGooglePayTokenStatus(toTokenState(tokenState), isSelected)
}
