/*
 * Carries an Error as a subtype of PostSbpMe2MeAgreementsResponse, read from the error key.
 */
package transfers.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.Error

class PostSbpMe2MeAgreementsErrorResponse(
    @SerializedName("error")
    val error: Error
) : PostSbpMe2MeAgreementsResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostSbpMe2MeAgreementsErrorResponse) return false
        val that: PostSbpMe2MeAgreementsErrorResponse = other
        if (this.error != that.error) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        // With one field the result is 0 * 31 + error.hashCode(), which is just the error's own
        // hash.
        hash = hash * 31 + error.hashCode()
        return hash
    }

    override fun toString(): String = "PostSbpMe2MeAgreementsErrorResponse(error=$error)"
}
