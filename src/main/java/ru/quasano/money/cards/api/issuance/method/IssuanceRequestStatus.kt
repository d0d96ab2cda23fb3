/*
 * Status strings of an issuance request as sent by the server; IssuanceRequestResultDeserializer
 * chooses the response class from these, and any other string yields an empty result.
 */
package ru.quasano.money.cards.api.issuance.method

import com.google.gson.annotations.SerializedName

enum class IssuanceRequestStatus {

    @SerializedName("Created")
    CREATED,

    @SerializedName("Refused")
    REFUSED,

    @SerializedName("Succeeded")
    SUCCEEDED,

    @SerializedName("PendingQuestionnaireWithPayment")
    PENDING_QUESTIONNAIRE_WITH_PAYMENT
}
