/*
 * Lists the validation rules a response can name, each mapped by Gson to its @SerializedName
 * string, so DocIssuerCodeRequired reads as DOC_ISSUER_CODE_REQUIRED.
 */
package ru.quasano.money.zaltaFen.api.model

import com.google.gson.annotations.SerializedName

enum class Rule {
    @SerializedName("InvalidIssuerCode")
    INVALID_ISSUER_CODE,

    @SerializedName("InvalidBirthPlace")
    INVALID_BIRTH_PLACE,

    @SerializedName("InvalidAddress")
    INVALID_ADDRESS,

    @SerializedName("BirthPlaceRequired")
    BIRTH_PLACE_REQUIRED,

    @SerializedName("DocIssuerCodeRequired")
    DOC_ISSUER_CODE_REQUIRED
}
