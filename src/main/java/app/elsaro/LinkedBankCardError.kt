/*
 * Gson model of the error payload that parseLinkedBankCardError reads from an "error" member. All
 * six fields are private and nullable, so any of them may be absent from the JSON. Outside code
 * sees them only through toString, equals and hashCode, which compare and combine every field.
 */
package app.elsaro

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.elsaRo.ErrorType

class LinkedBankCardError {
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
    private var rule: String? = null

    override fun toString(): String {
        return "LinkedBankCardError(type=$type, retryAfter=$retryAfter, parameterNames=$parameterNames, headerNames=$headerNames, operationName=$operationName, rule=$rule)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkedBankCardError) return false

        if (type != other.type) return false
        if (retryAfter != other.retryAfter) return false
        if (parameterNames != other.parameterNames) return false
        if (headerNames != other.headerNames) return false
        if (operationName != other.operationName) return false
        if (rule != other.rule) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order as result = 31 * result + fieldHash, using 0 for
        // each null. These are the same fields equals compares.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (retryAfter?.hashCode() ?: 0)
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (headerNames?.hashCode() ?: 0)
        result = 31 * result + (operationName?.hashCode() ?: 0)
        result = 31 * result + (rule?.hashCode() ?: 0)
        return result
    }
}
