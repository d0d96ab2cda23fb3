/*
 * Holds an API error body filled from JSON and gives it value semantics: two instances are equal
 * when all six fields match, and the hash and text are built from the same fields.
 */
package errors4

import com.google.gson.annotations.SerializedName
import ru.quasano.money.pfm.data.model.operations.ErrorType
import ru.quasano.money.pfm.data.model.operations.RuleViolationType

/**
 * Error body whose fields are filled by name through the SerializedName keys; every field may stay null.
 */
class ApiError {
    @SerializedName("type")
    private var type: ErrorType? = null
    @SerializedName("retryAfter")
    private var retryAfter: Int? = null
    @SerializedName("parameterNames")
    private var parameterNames: List<String>? = null
    @SerializedName("headerNames")
    private var headerNames: List<String>? = null
    @SerializedName("operationName")
    private var operationName: String? = null
    @SerializedName("rule")
    private var rule: RuleViolationType? = null

    /**
     * Compares field by field with nulls included, so two bodies with every field absent are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError) return false

        if (type != other.type) return false
        if (retryAfter != other.retryAfter) return false
        if (parameterNames != other.parameterNames) return false
        if (headerNames != other.headerNames) return false
        if (operationName != other.operationName) return false
        if (rule != other.rule) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0; with only
     * retryAfter = 5 set, the result is 5 * 31^4 = 4617605.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (retryAfter?.hashCode() ?: 0)
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (headerNames?.hashCode() ?: 0)
        result = 31 * result + (operationName?.hashCode() ?: 0)
        result = 31 * result + (rule?.hashCode() ?: 0)
        return result
    }

    /**
     * The label printed is "Error", not the class name, and absent fields print as null.
     */
    override fun toString(): String {
        return "Error(type=$type, retryAfter=$retryAfter, parameterNames=$parameterNames, headerNames=$headerNames, operationName=$operationName, rule=$rule)"
    }
}
