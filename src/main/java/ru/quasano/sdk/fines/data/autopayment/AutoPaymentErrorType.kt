package ru.quasano.sdk.fines.data.autopayment

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values are the wire strings this enum maps to, so renaming a constant does not change
 * what is parsed.
 */
enum class AutoPaymentErrorType {
    @SerializedName("IllegalParameters")
    IllegalParameters,
    @SerializedName("IllegalHeaders")
    IllegalHeaders,
    @SerializedName("RuleViolation")
    RuleViolation
}
