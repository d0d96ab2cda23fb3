/*
 * Request body carrying a single request id, serialized as "requestId". Equality, hash and
 * toString come from that id alone.
 */
package pendingconfirmations

import com.google.gson.annotations.SerializedName

class PendingConfirmRequest(
    @SerializedName("requestId")
    private val requestId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingConfirmRequest) return false


        if (requestId != other.requestId) return false

        return true
    }

    override fun hashCode(): Int {
        return requestId.hashCode()
    }


    override fun toString(): String {
        return "PendingConfirmRequest(requestId=$requestId)"
    }

}
