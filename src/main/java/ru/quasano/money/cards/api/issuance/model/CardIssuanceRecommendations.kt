/*
 * Recommended follow-up actions for card issuance, read by Gson from the PascalCase names in
 * @SerializedName rather than from the constant names.
 */
package ru.quasano.money.cards.api.issuance.model

import com.google.gson.annotations.SerializedName

enum class CardIssuanceRecommendations {

    @SerializedName("MakeIdentification")
    MAKE_IDENTIFICATION,

    @SerializedName("IssuePlasticCard")
    ISSUE_PLASTIC_CARD,

    @SerializedName("EnableLoyalty")
    ENABLE_LOYALTY,

    @SerializedName("ContactCustomerService")
    CONTACT_CUSTOMER_SERVICE
}
