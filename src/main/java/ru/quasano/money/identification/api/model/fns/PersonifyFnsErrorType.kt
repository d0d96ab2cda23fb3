/*
 * Gson-mapped FNS error kinds: either a request still being processed or a rule violation.
 */
package ru.quasano.money.identification.api.model.fns

import com.google.gson.annotations.SerializedName as SerializedValue

enum class PersonifyFnsErrorType {
    @SerializedValue("ProcessingRequest")
    PROCESSING_REQUEST,

    @SerializedValue("RuleViolation")
    RULE_VIOLATION
}
