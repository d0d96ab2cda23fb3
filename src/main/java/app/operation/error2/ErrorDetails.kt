/*
 * Holds an error body that Gson reads from the JSON keys type, parameterNames, headerNames,
 * retryAfter and description. Only type and retryAfter can be read from outside. The other three
 * fields are used only by toString, equals and hashCode. toWalletApiFailure reads retryAfter from
 * it to build a failure.
 */
package app.operation.error2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.operationDetails.model.ErrorType

internal class ErrorDetails {
    @SerializedName("type")
    var type: ErrorType? = null

    @SerializedName("parameterNames")
    private var parameterNames: List<String>? = null

    @SerializedName("headerNames")
    private var headerNames: List<String>? = null

    @SerializedName("retryAfter")
    var retryAfter: Int? = null

    @SerializedName("description")
    private var description: String? = null

    override fun toString(): String {
        return "Error(" +
            "type=" + type + ", " +
            "parameterNames=" + parameterNames + ", " +
            "headerNames=" + headerNames + ", " +
            "retryAfter=" + retryAfter + ", " +
            "description=" + description +
            ")"
    }

    /**
     * Compares all five fields, private ones included, so two errors that differ only in
     * description are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorDetails) return false
        if (type != other.type) return false
        if (parameterNames != other.parameterNames) return false
        if (headerNames != other.headerNames) return false
        if (retryAfter != other.retryAfter) return false
        if (description != other.description) return false
        return true
    }

    /**
     * Folds the same five fields with multiplier 31, using 0 for null, so it stays consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result: Int = type?.hashCode() ?: 0
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (headerNames?.hashCode() ?: 0)
        result = 31 * result + (retryAfter?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }


}
