/*
 * Kinds of rule violation reported by the API, matched by Gson through @SerializedName strings.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class RuleViolationType {

    @SerializedName("WalletBlocked")
    WALLET_BLOCKED,

    @SerializedName("MaxCardsIssued")
    MAX_CARDS_ISSUED,

    @SerializedName("TwoFactorAuthRequired")
    TWO_FACTOR_AUTH_REQUIRED
}
