/*
 * Refusal result for an issuance request, filled by Gson through the protected no-argument
 * constructor. Only refusalReason is readable from outside, while id and status stay private but
 * take part in equality.
 */
package cards.issuance.model

import app.cards.issuance2.RefusalReason
import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.issuance.method.IssuanceRequestStatus

internal class IssuanceRequestResultRefusedResponse protected constructor() : IssuanceRequestResult() {

    @SerializedName("id")
    private lateinit var id: String

    @SerializedName("refusalReason")
    lateinit var refusalReason: RefusalReason
        private set

    @SerializedName("status")
    private lateinit var status: IssuanceRequestStatus

    /**
     * All three fields are lateinit, so equals, hashCode and toString throw if the JSON left any
     * of them out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IssuanceRequestResultRefusedResponse) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (refusalReason != other.refusalReason) {
            return false
        }
        return true
    }

    /**
     * Combines id, status and refusalReason in that order with a factor of 31, matching the fields
     * that equals checks.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + refusalReason.hashCode()
        return result
    }

    override fun toString(): String = "IssuanceRequestResultRefusedResponse(id=$id, status=$status, " +
        "refusalReason=$refusalReason)"
}
