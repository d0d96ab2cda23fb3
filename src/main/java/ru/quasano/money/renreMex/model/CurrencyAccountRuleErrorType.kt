/*
 * Defines three error kinds, each bound by @SerializedName to the PascalCase string Gson reads and
 * writes.
 */
package ru.quasano.money.renreMex.model

import com.google.gson.annotations.SerializedName

enum class CurrencyAccountRuleErrorType {
    @SerializedName("IdentificationRequired")
    IDENTIFICATION_REQUIRED,

    @SerializedName("TermsAndConditionsNotAccepted")
    TERMS_AND_CONDITIONS_NOT_ACCEPTED,

    @SerializedName("UnsupportedExchange")
    UNSUPPORTED_EXCHANGE
}
