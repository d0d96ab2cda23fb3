/*
 * Gson model of a suggestion-service error, filled by reflection into private fields. Only
 * retryAfter can be read from outside, and even it is set only by deserialization. The other
 * fields show up only through equals, hashCode and toString.
 */
package app.address2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.suggestions.api.model.ErrorType

class SuggestionError {
    @SerializedName("type")
    private var type: ErrorType? = null

    @SerializedName("retryAfter")
    var retryAfter: Int? = null
        private set

    @SerializedName("parameterNames")
    private var parameterNames: List<String>? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("headerNames")
    private var headerNames: List<String>? = null

    /**
     * Two errors are equal only when all five fields match, so two instances that differ only in
     * description are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionError) return false

        if (type != other.type) return false
        if (retryAfter != other.retryAfter) return false
        if (parameterNames != other.parameterNames) return false
        if (description != other.description) return false
        if (headerNames != other.headerNames) return false

        return true
    }

    /**
     * Each null field adds 0, and retryAfter adds its raw int value. With every field null except
     * retryAfter = 5, the result is 5.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (retryAfter ?: 0)
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (headerNames?.hashCode() ?: 0)
        return result
    }

    /**
     * The label reads Error, not SuggestionError, so logs show the shorter name.
     */
    override fun toString(): String {
        return "Error(" +
                "type=$type, " +
                "retryAfter=$retryAfter, " +
                "parameterNames=$parameterNames, " +
                "description=$description, " +
                "headerNames=$headerNames" +
                ")"
    }
}
