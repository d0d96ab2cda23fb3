/*
 * Outgoing body asking to set the default bank for the given request id, sent under the key
 * "requestId".
 */
package wallet.sbp.model

import com.google.gson.annotations.SerializedName

class SbpSetDefaultBankRequest(
    @SerializedName("requestId")
    private val requestId: String
) {

    /**
     * Equality and the hash depend only on requestId, so requests with equal ids are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpSetDefaultBankRequest) return false
        if (requestId != other.requestId) return false
        return true
    }

    override fun hashCode(): Int {
        return requestId.hashCode()
    }

    override fun toString(): String {
        return "SbpSetDefaultBankRequest(requestId=$requestId)"
    }
}
