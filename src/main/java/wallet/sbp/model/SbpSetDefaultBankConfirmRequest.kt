package wallet.sbp.model

import com.google.gson.annotations.SerializedName

/**
 * Outgoing body pairing a request id with the confirmation code, serialized under the keys
 * "requestId" and "code".
 */
class SbpSetDefaultBankConfirmRequest(
    @SerializedName("requestId")
    private val requestId: String,
    @SerializedName("code")
    private val code: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpSetDefaultBankConfirmRequest) return false
        if (requestId != other.requestId) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields as 31 * hash(requestId) + hash(code); for example, hashes 2 and 5
        // give 67, and swapping the two values changes the result.
        var result = requestId.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbpSetDefaultBankConfirmRequest(requestId=$requestId, code=$code)"
    }
}
