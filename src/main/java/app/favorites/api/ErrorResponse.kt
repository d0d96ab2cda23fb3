/*
 * Gson-read error body whose four nullable fields are filled from the JSON keys named in their
 * SerializedName annotations. They are private with no accessors, so the class exposes them only
 * through equality, hashing and its string form.
 */
package app.favorites.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.favorites.api.model.ErrorType

class ErrorResponse {

    @SerializedName("type")
    private var type: ErrorType? = null

    @SerializedName("retryAfter")
    private var retryAfter: Int? = null

    @SerializedName("parameterNames")
    private var parameterNames: List<String>? = null

    @SerializedName("description")
    private var description: String? = null

    /**
     * Instances are equal when all four fields match, where two nulls count as a match and the
     * lists are compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false

        if (type != other.type) return false
        if (retryAfter != other.retryAfter) return false
        if (parameterNames != other.parameterNames) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Folds the field hashes in the same order as equals with multiplier 31, using 0 for null, so
     * equal objects hash alike; all-null fields give 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (retryAfter?.hashCode() ?: 0)
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(type=$type, retryAfter=$retryAfter, parameterNames=$parameterNames, description=$description)"
    }
}
