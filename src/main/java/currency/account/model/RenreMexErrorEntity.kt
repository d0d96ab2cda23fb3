/*
 * The error body returned by the server, filled in by Gson. Every field is nullable and stays null
 * when its key is missing from the JSON. Only type, retryAfter and rule can be read from outside.
 * The parameter names, header names and operation name appear only in toString, equals and
 * hashCode. All setters are private, so only deserialization populates an instance.
 */
package currency.account.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.renreMex.model.CurrencyAccountRuleErrorType
import ru.quasano.money.renreMex.model.RenreMexErrorType

class RenreMexErrorEntity {
    @SerializedName("type")
    var type: RenreMexErrorType? = null
        private set
    @SerializedName("parameterNames")
    private var parameterNames: List<String>? = null
    @SerializedName("headerNames")
    private var headerNames: List<String>? = null
    @SerializedName("operationName")
    private var operationName: String? = null
    @SerializedName("retryAfter")
    var retryAfter: Int? = null
        private set
    @SerializedName("rule")
    var rule: CurrencyAccountRuleErrorType? = null
        private set

    override fun toString(): String {
        return "RenreMexErrorEntity(" +
                "type=$type, " +
                "parameterNames=$parameterNames, " +
                "headerNames=$headerNames, " +
                "operationName=$operationName, " +
                "retryAfter=$retryAfter, " +
                "rule=$rule" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RenreMexErrorEntity) return false

        if (type != other.type) return false
        // List equality depends on order, so ["a","b"] and ["b","a"] make two errors unequal.
        if (parameterNames != other.parameterNames) return false
        if (headerNames != other.headerNames) return false
        if (operationName != other.operationName) return false
        if (retryAfter != other.retryAfter) return false
        if (rule != other.rule) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, matching equals, where two nulls count as the same value.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (headerNames?.hashCode() ?: 0)
        result = 31 * result + (operationName?.hashCode() ?: 0)
        result = 31 * result + (retryAfter?.hashCode() ?: 0)
        result = 31 * result + (rule?.hashCode() ?: 0)
        return result
    }
}
