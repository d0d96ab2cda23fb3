/*
 * Carries an Agreement, read by Gson from the agreement key, as a subtype of
 * PostSbpMe2MeAgreementsResponse. Equality, hash and text all rest on that one field.
 */
package transfers.api

import app.transfer.model.Agreement
import com.google.gson.annotations.SerializedName

class PostSbpMe2MeAgreementsSuccessResponse(
    @SerializedName("agreement")
    val agreement: Agreement
) : PostSbpMe2MeAgreementsResponse() {
    /**
     * Whether two responses are equal depends on Agreement's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostSbpMe2MeAgreementsSuccessResponse) return false
        val that: PostSbpMe2MeAgreementsSuccessResponse = other
        if (this.agreement != that.agreement) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + agreement.hashCode()
        return hash
    }

    override fun toString(): String = "PostSbpMe2MeAgreementsSuccessResponse(agreement=$agreement)"
}
