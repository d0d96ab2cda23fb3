/*
 * Error details parsed from JSON: a type, lists of parameter and header names, an operation name
 * and a retry delay. All of them are nullable private vars with no accessors, so outside code sees
 * them through equals, hashCode and toString.
 */
package pendingconfirmations

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmationErrorType

class PendingConfirmationError {

    @SerializedName("type")
    private var type: PendingConfirmationErrorType? = null

    @SerializedName("parameterNames")
    private var parameterNames: ArrayList<String>? = null

    @SerializedName("headerNames")
    private var headerNames: ArrayList<String>? = null

    @SerializedName("operationName")
    private var operationName: String? = null

    @SerializedName("retryAfter")
    private var retryAfter: Int? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingConfirmationError) return false


        if (type != other.type) return false
        // ArrayList comparison is element by element and in order, so the same names listed in
        // another order make two errors unequal.
        if (parameterNames != other.parameterNames) return false
        if (headerNames != other.headerNames) return false
        if (operationName != other.operationName) return false
        if (retryAfter != other.retryAfter) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0. For example,
     * retryAfter = 5 with every other field null gives 0 through each step and then 31 × 0 + 5 =
     * 5.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (headerNames?.hashCode() ?: 0)
        result = 31 * result + (operationName?.hashCode() ?: 0)
        result = 31 * result + (retryAfter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingConfirmationError(type=$type, parameterNames=$parameterNames, headerNames=$headerNames, operationName=$operationName, retryAfter=$retryAfter)"
    }


}
