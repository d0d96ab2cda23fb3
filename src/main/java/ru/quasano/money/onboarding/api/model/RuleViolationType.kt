/*
 * Rule-violation kinds, each bound by SerializedName to the string that Gson reads.
 */
package ru.quasano.money.onboarding.api.model

import com.google.gson.annotations.SerializedName as JsonKey

enum class RuleViolationType {

    @JsonKey("WalletBlocked")
    WALLET_BLOCKED,

    @JsonKey("MaxCardsIssued")
    MAX_CARDS_ISSUED,

    @JsonKey("TwoFactorAuthRequired")
    TWO_FACTOR_AUTH_REQUIRED
}
