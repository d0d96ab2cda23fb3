/*
 * Holds an error reported by the packages service: an error type, lists of parameter and header
 * names, and an operation name. All four are read from JSON and none has a getter. equals and
 * hashCode compare the same four fields.
 */
package app.packages2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.yoopackages.model.YmPackagesErrorType

class YmPackagesErrorEntity {
    @SerializedName("type")
    private var type: YmPackagesErrorType? = null

    @SerializedName("parameterNames")
    private var parameterNames: List<String>? = null

    @SerializedName("headerNames")
    private var headerNames: List<String>? = null

    @SerializedName("operationName")
    private var operationName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YmPackagesErrorEntity) return false

        if (type != other.type) return false
        // List equality goes by content and order, so ["a","b"] and ["b","a"] differ, while two
        // null lists count as equal.
        if (parameterNames != other.parameterNames) return false
        if (headerNames != other.headerNames) return false
        if (operationName != other.operationName) return false

        return true
    }

    override fun hashCode(): Int {
        // Each call uses Kotlin's nullable hashCode, which returns 0 for null, in line with equals
        // treating two nulls as equal.
        var result = type.hashCode()
        result = 31 * result + parameterNames.hashCode()
        result = 31 * result + headerNames.hashCode()
        result = 31 * result + operationName.hashCode()
        return result
    }

    override fun toString(): String {
        return "YmPackagesErrorEntity(type=$type, parameterNames=$parameterNames, headerNames=$headerNames, operationName=$operationName)"
    }
}
