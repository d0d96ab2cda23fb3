/*
 * Maps the rule names the server sends for ESIA errors to constants through Gson's SerializedName,
 * imported under the alias SerializedValue. Gson leaves a field null for a string that matches
 * none of them, so readers must handle null.
 */
package ru.quasano.money.identification.api.model.esia

import com.google.gson.annotations.SerializedName as SerializedValue

enum class PersonifyEsiaErrorRule {
    @SerializedValue("AuthorizationCodeIsRequired")
    AUTHORIZATION_CODE_IS_REQUIRED,

    @SerializedValue("EsiaAccountIsNotIdentified")
    ESIA_ACCOUNT_IS_NOT_IDENTIFIED,

    @SerializedValue("EsiaAccountIsNotActive")
    ESIA_ACCOUNT_IS_NOT_ACTIVE,

    @SerializedValue("NationalityIsNotRF")
    NATIONALITY_IS_NOT_RF,

    @SerializedValue("EsiaDocumentIsNotFound")
    ESIA_DOCUMENT_IS_NOT_FOUND,

    @SerializedValue("EsiaDocumentIsNotVerified")
    ESIA_DOCUMENT_IS_NOT_VERIFIED,

    @SerializedValue("PassportIsExpired")
    PASSPORT_IS_EXPIRED,

    @SerializedValue("PersonFoundInBlacklist")
    PERSON_FOUND_IN_BLACKLIST
}
