/*
 * Success variant of the request-id response; requestId is filled from JSON and is read-only
 * outside the class.
 */
package wallet.sbp.model

import com.google.gson.annotations.SerializedName

class SbpRequestIdSuccessResponse protected constructor() : RequestIdResponse() {

    @SerializedName("requestId")
    var requestId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpRequestIdSuccessResponse) return false
        if (requestId != other.requestId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null requestId hashes to 0, so two empty responses stay equal and hash alike.
        return requestId.hashCode()
    }

    override fun toString(): String {
        return "SbpRequestIdSuccessResponse(requestId=$requestId)"
    }
}
