/*
 * Result saying the request is still being processed, carrying retryAfter exactly as given in the
 * JSON.
 */
package cards.issuance.model

import com.google.gson.annotations.SerializedName

internal class IssuanceRequestResultProcessingRequestResponse(@SerializedName("retryAfter")
                                                              val retryAfter: Int) : IssuanceRequestResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IssuanceRequestResultProcessingRequestResponse) {
            return false
        }
        return retryAfter == other.retryAfter
    }

    /**
     * The hash is retryAfter itself, so a value of 5 hashes to 5. This stays consistent with
     * equals, which compares only that field.
     */
    override fun hashCode(): Int {
        return retryAfter
    }

    override fun toString(): String = "IssuanceRequestResultProcessingRequestResponse(retryAfter=$retryAfter)"
}
