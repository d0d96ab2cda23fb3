/*
 * Error variant of the request-id response, holding the SbpError read from the "error" JSON key.
 */
package wallet.sbp.model

import com.google.gson.annotations.SerializedName
import wallet.sbp.error.SbpError

class SbpRequestIdErrorResponse protected constructor() : RequestIdResponse() {

    @SerializedName("error")
    private var error: SbpError? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpRequestIdErrorResponse) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        // A null error hashes to 0, which matches equals, where two null errors compare equal.
        return error.hashCode()
    }

    override fun toString(): String {
        return "SbpRequestIdErrorResponse(error=$error)"
    }
}
