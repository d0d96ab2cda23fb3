/*
 * Describes a remote config error as a RemoteConfigErrorType plus optional lists of parameter and
 * header names. Each of the three stays null when the JSON omits it.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

class RemoteConfigErrorEntity {

    @SerializedName("type")
    var type: RemoteConfigErrorType? = null

    @SerializedName("parameterNames")
    var parameterNames: List<String>? = null

    @SerializedName("headerNames")
    var headerNames: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteConfigErrorEntity) return false

        // The lists are compared element by element in order, and two null lists count as equal.
        if (type != other.type) return false
        if (parameterNames != other.parameterNames) return false
        if (headerNames != other.headerNames) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null type, so with all three fields null the
        // result is 31*(31*0+0)+0 = 0.
        var result = type.hashCode()
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (headerNames?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemoteConfigErrorEntity(type=$type, parameterNames=$parameterNames, headerNames=$headerNames)"
    }
}
