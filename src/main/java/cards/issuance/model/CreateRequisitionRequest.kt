/*
 * Request body for creating a requisition. Gson serializes it from its private fields under the
 * annotated names, and equals, hashCode and toString cover all three fields.
 */
package cards.issuance.model

import com.google.gson.annotations.SerializedName

class CreateRequisitionRequest(
    @SerializedName("optionId")
    private val optionId: String,
    @SerializedName("tmxSessionId")
    private val tmxSessionId: String,
    @SerializedName("packages")
    private val packages: List<RequestedPackage>
) {
    /**
     * Two requests are equal only when the option id, the session id and the packages list all
     * match. The lists compare element by element using RequestedPackage's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreateRequisitionRequest) {
            return false
        }
        if (optionId != other.optionId) {
            return false
        }
        if (tmxSessionId != other.tmxSessionId) {
            return false
        }
        if (packages != other.packages) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = optionId.hashCode()
        result = 31 * result + tmxSessionId.hashCode()
        result = 31 * result + packages.hashCode()
        return result
    }

    override fun toString(): String =
        "CreateRequisitionRequest(optionId=$optionId, tmxSessionId=$tmxSessionId, packages=$packages)"
}
