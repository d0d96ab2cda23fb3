/*
 * Gson model of the activation result, a nullable status and error string, with equality and
 * hashing over both.
 */
package cards.api.models

import com.google.gson.annotations.SerializedName

import ru.quasano.money.cards.api.old.model.ActivateCardStatus

class ActivateCardResponse {
    @SerializedName("status")
    var status: ActivateCardStatus? = null

    @SerializedName("error")
    var error: String? = null

    override fun equals(other: Any?): Boolean { // ktlint-disable
        if (this === other)
            return true
        if (other !is ActivateCardResponse)
            return false

        if (status != other.status)
            return false
        if (error != other.error)
            return false

        return true
    }

    /**
     * Status hash times 31 plus error hash, with nulls as 0, so a response with both fields null
     * hashes to 0.
     */
    override fun hashCode(): Int { // ktlint-disable
        var result = status?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivateCardResponse(status=$status, error=$error)"
    }
}
