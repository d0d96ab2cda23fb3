/*
 * Request body that changes card permissions for the card named by externalReference. Each
 * permission is a nullable Boolean defaulting to null. createRequest in this package fills exactly
 * one of the four it maps and never sets creditLineAllow. With Gson's default settings null fields
 * are left out of the JSON, so only the chosen permission is sent.
 */
package cards.api.models

import com.google.gson.annotations.SerializedName

class SetMireLixRequest(
        @SerializedName("externalReference")
        val externalReference: String,
        @SerializedName("withdrawCashAllow")
        val withdrawCashAllow: Boolean? = null,
        @SerializedName("payThroughTerminalAllow")
        val payThroughTerminalAllow: Boolean? = null,
        @SerializedName("payThroughInternetAllow")
        val payThroughInternetAllow: Boolean? = null,
        @SerializedName("cardToCardAllow")
        val cardToCardAllow: Boolean? = null,
        @SerializedName("creditLineAllow")
        val creditLineAllow: Boolean? = null
) {

    /**
     * A null flag and a false flag count as different here, since false != null.
     */
    override fun equals(other: Any?): Boolean { // ktlint-disable
        if (this === other)
            return true
        if (other !is SetMireLixRequest)
            return false

        if (externalReference != other.externalReference)
            return false
        if (withdrawCashAllow != other.withdrawCashAllow)
            return false
        if (payThroughTerminalAllow != other.payThroughTerminalAllow)
            return false
        if (payThroughInternetAllow != other.payThroughInternetAllow)
            return false
        if (cardToCardAllow != other.cardToCardAllow)
            return false
        return if (creditLineAllow != other.creditLineAllow) false else true
    }

    /**
     * Kotlin Boolean hashes true to 1231 and false to 1237, while null adds 0, so null and false
     * also stay apart in the hash. Fields fold with the 31 multiplier in declaration order.
     */
    override fun hashCode(): Int { // ktlint-disable
        var result = externalReference.hashCode()
        result = 31 * result + (withdrawCashAllow?.hashCode() ?: 0)
        result = 31 * result + (payThroughTerminalAllow?.hashCode() ?: 0)
        result = 31 * result + (payThroughInternetAllow?.hashCode() ?: 0)
        result = 31 * result + (cardToCardAllow?.hashCode() ?: 0)
        result = 31 * result + (creditLineAllow?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SetMireLixRequest(externalReference=$externalReference, withdrawCashAllow=$withdrawCashAllow, payThroughTerminalAllow=$payThroughTerminalAllow, payThroughInternetAllow=$payThroughInternetAllow, cardToCardAllow=$cardToCardAllow, creditLineAllow=$creditLineAllow)"
    }
}
