package app.cards.googlepay2

import ru.quasano.money.cards.api.tokenization.googlePay.model.CardGooglePayTokenState

// Maps the numeric token state reported by Google Pay to the app's token state
fun toTokenState(googlePayTokenState: Int) = when (googlePayTokenState) {
    // Codes outside one to six, including zero and negatives, fall through to UNDEFINED rather
    // than failing.
    1 -> CardGooglePayTokenState.UNTOKENIZED
    2 -> CardGooglePayTokenState.PENDING
    3 -> CardGooglePayTokenState.NEEDS_IDENTITY_VERIFICATION
    4 -> CardGooglePayTokenState.SUSPENDED
    5 -> CardGooglePayTokenState.ACTIVE
    6 -> CardGooglePayTokenState.FELICA_PENDING_PROVISIONING
    else -> CardGooglePayTokenState.UNDEFINED
}
