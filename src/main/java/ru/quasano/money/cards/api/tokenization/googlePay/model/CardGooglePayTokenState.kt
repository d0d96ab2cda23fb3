package ru.quasano.money.cards.api.tokenization.googlePay.model

/**
 * State of a card token in the wallet, as the wallet's numeric token state reports it (see toTokenState);
 * UNDEFINED stands for a code the app does not know.
 */
enum class CardGooglePayTokenState {
    UNTOKENIZED,
    PENDING,
    NEEDS_IDENTITY_VERIFICATION,
    SUSPENDED,
    ACTIVE,
    FELICA_PENDING_PROVISIONING,
    UNDEFINED
}
