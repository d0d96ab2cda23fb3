package ru.quasano.money.cards.api.tokenization

import com.google.gson.annotations.SerializedName

/**
 * Card tokenization rule whose violation the server reports in an error body.
 */
enum class CardTokenizationRuleViolationType {

    @SerializedName("CardNotFound")
    CARD_NOT_FOUND,

    @SerializedName("CardNotEligible")
    CARD_NOT_ELIGIBLE
}
