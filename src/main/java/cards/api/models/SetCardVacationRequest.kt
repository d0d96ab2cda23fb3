/*
 * Request body that sets a vacation for a card: external reference, from and to as plain strings,
 * and a country code. This class does no parsing or checking of the dates or the code, so the
 * caller must build whatever format the server expects.
 */
package cards.api.models

import com.google.gson.annotations.SerializedName

class SetCardVacationRequest(
        @SerializedName("externalReference")
        val externalReference: String,
        @SerializedName("from")
        val from: String,
        @SerializedName("to")
        val to: String,
        @SerializedName("countryCode")
        val countryCode: String
) {

    override fun equals(other: Any?): Boolean { // ktlint-disable
        if (this === other)
            return true
        if (other !is SetCardVacationRequest)
            return false

        if (externalReference != other.externalReference)
            return false
        if (from != other.from)
            return false
        if (to != other.to)
            return false
        return if (countryCode != other.countryCode) false else true
    }

    /**
     * Every field that equals compares is folded in, which keeps equal requests at equal hashes.
     * Adding a field means adding it to both methods.
     */
    override fun hashCode(): Int { // ktlint-disable
        var result = externalReference.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetCardVacationRequest(externalReference=$externalReference, from=$from, to=$to, countryCode=$countryCode)"
    }
}
