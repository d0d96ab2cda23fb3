/*
 * Gson-mapped ESIA error type, whose only value is "RuleViolation".
 */
package ru.quasano.money.identification.api.model.esia

import com.google.gson.annotations.SerializedName as SerializedValue

enum class PersonifyEsiaErrorType {
    @SerializedValue("RuleViolation")
    RULE_VIOLATION
}
