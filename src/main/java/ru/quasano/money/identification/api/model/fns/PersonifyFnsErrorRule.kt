/*
 * Maps FNS rule-violation names from the server to constants through the SerializedValue alias of
 * Gson's SerializedName. Wire strings must match exactly, case included, and an unknown string
 * deserializes to null. Two names, PassportIsExpired and PersonFoundInBlacklist, also appear in
 * PersonifyEsiaErrorRule, but the two enums are separate types.
 */
package ru.quasano.money.identification.api.model.fns

import com.google.gson.annotations.SerializedName as SerializedValue

enum class PersonifyFnsErrorRule {
    @SerializedValue("PersonFoundInBlacklist")
    PERSON_FOUND_IN_BLACKLIST,

    @SerializedValue("InvalidPersonalData")
    INVALID_PERSONAL_DATA,

    @SerializedValue("PassportIsExpired")
    PASSPORT_IS_EXPIRED,

    @SerializedValue("Cancelled")
    CANCELLED,

    @SerializedValue("IdentificationLimitReached")
    IDENTIFICATION_LIMIT_REACHED,

    @SerializedValue("TechnicalError")
    TECHNICAL_ERROR,

    @SerializedValue("InnConfirmationIsUnexpected")
    INN_CONFIRMATION_IS_UNEXPECTED,

    @SerializedValue("SecondDocumentAppendIsUnexpected")
    SECOND_DOCUMENT_APPEND_IS_UNEXPECTED,

    @SerializedValue("ExactlyOneSecondDocumentIsRequired")
    EXACTLY_ONE_SECOND_DOCUMENT_IS_REQUIRED,

    @SerializedValue("InvalidInn")
    INVALID_INN
}
