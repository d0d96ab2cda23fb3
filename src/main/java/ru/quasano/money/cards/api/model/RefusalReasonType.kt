/*
 * Reasons an issuance request was refused, matched by Gson through their @SerializedName strings.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class RefusalReasonType {

    @SerializedName("GeneralDecline")
    GENERAL_DECLINE,

    @SerializedName("RequestExpired")
    REQUEST_EXPIRED,

    @SerializedName("MaxCardsIssued")
    MAX_CARDS_ISSUED,

    @SerializedName("PhoneNotPresent")
    PHONE_NOT_PRESENT
}
