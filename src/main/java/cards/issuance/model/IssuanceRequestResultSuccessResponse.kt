/*
 * Successful issuance result filled by Gson, exposing the new cardId and the request id for
 * reading. Status stays private but counts in equality and hashing.
 */
package cards.issuance.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.issuance.method.IssuanceRequestStatus

internal class IssuanceRequestResultSuccessResponse protected constructor() : IssuanceRequestResult() {

    @SerializedName("cardId")
    lateinit var cardId: String
        private set

    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("status")
    private lateinit var status: IssuanceRequestStatus

    /**
     * Comparison reads every lateinit field, so an instance whose JSON lacked cardId, id or status
     * throws here. hashCode and toString throw in the same case.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IssuanceRequestResultSuccessResponse) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (cardId != other.cardId) {
            return false
        }
        return true
    }

    /**
     * Hashes id, status and cardId in the same order equals checks them, so equal results hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + cardId.hashCode()
        return result
    }

    override fun toString(): String = "IssuanceRequestResultSuccessResponse(id=$id, status=$status, cardId=$cardId)"
}
