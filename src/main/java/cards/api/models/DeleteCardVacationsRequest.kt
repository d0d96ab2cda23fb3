/*
 * Request body naming a card by external reference and the vacation to delete by id. Both fields
 * are non-null and fixed at construction.
 */
package cards.api.models

import com.google.gson.annotations.SerializedName

class DeleteCardVacationsRequest(
        @SerializedName("externalReference")
        val externalReference: String,
        @SerializedName("id")
        val id: String
) {

    override fun equals(other: Any?): Boolean { // ktlint-disable
        if (this === other)
            return true
        if (other !is DeleteCardVacationsRequest)
            return false

        if (externalReference != other.externalReference)
            return false
        // Reached only when the references match, so the result is just whether the ids are equal.
        return if (id != other.id) false else true
    }

    override fun hashCode(): Int { // ktlint-disable
        var result = externalReference.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeleteCardVacationsRequest(externalReference=$externalReference, id=$id)"
    }
}
