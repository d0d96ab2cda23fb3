/*
 * Result for a newly created issuance request, read by Gson into lateinit fields. Only id is
 * readable from outside, while status affects equality only.
 */
package cards.issuance.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.issuance.method.IssuanceRequestStatus

internal class IssuanceRequestResultCreatedResponse protected constructor() : IssuanceRequestResult() {

    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("status")
    private lateinit var status: IssuanceRequestStatus

    /**
     * Reading a lateinit field before Gson has set it throws. So comparing, hashing or printing an
     * instance built from JSON without id or status fails.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IssuanceRequestResultCreatedResponse) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return status == other.status
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String = "IssuanceRequestResultCreatedResponse(id=$id, status=$status)"
}
