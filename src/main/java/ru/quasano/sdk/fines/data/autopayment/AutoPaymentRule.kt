/*
 * Rule names read from RuleViolation error bodies by their SerializedName strings, each mapped to
 * a domain Rule in toRuleException.
 */
package ru.quasano.sdk.fines.data.autopayment

import com.google.gson.annotations.SerializedName

enum class AutoPaymentRule {
    @SerializedName("AutoPaymentAlreadyEnabled")
    AutoPaymentAlreadyEnabled,
    @SerializedName("AutoPaymentAlreadyDisabled")
    AutoPaymentAlreadyDisabled,
    @SerializedName("DocumentNotBelongToUser")
    DocumentNotBelongToUser
}
