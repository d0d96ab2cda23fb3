/*
 * Failure type that carries a barcode recognition error's details and compares by value over its
 * five fields; only rule is readable from outside.
 */
package wallet.barcode2

import api.error.GenericFailure
import ru.quasano.money.wallet.model.content.BarcodeRecognizeRule
import ru.quasano.money.wallet.model.content.ErrorType

class WalletContentFailure(
    private val type: ErrorType?,
    val rule: BarcodeRecognizeRule?,
    private val retryAfter: Int?,
    private val parameterNames: List<String>?,
    private val operationName: String?
): GenericFailure() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletContentFailure) return false

        if (type != other.type) return false
        if (rule != other.rule) return false
        if (retryAfter != other.retryAfter) return false
        if (parameterNames != other.parameterNames) return false
        return operationName == other.operationName
    }

    /**
     * Combines the fields with multiplier 31, with nulls counting as 0 and retryAfter added as its
     * own value; e.g. with only retryAfter = 5 set, the result is 5 * 31 * 31 = 4805.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (rule?.hashCode() ?: 0)
        result = 31 * result + (retryAfter ?: 0)
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (operationName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WalletApiContentFailure(type=$type, rule=$rule, retryAfter=$retryAfter, parameterNames=$parameterNames, operationName=$operationName)"
    }

}
