/*
 * Error types for operation responses, with no RuleViolation, so toOperationException handles only
 * two cases.
 */
package ru.quasano.sdk.fines.data.autopayment

import com.google.gson.annotations.SerializedName

enum class AutoPaymentOperationErrorType {
    @SerializedName("IllegalParameters")
    IllegalParameters,
    @SerializedName("IllegalHeaders")
    IllegalHeaders
}
