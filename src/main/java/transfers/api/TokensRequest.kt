/*
 * Builds the body that Gson writes under the listed keys. source, recipient and amount are
 * required, while the session id, message, both emails and the client details may be null. Every
 * field is private, so once built the request is only serialized, compared or printed.
 */
package transfers.api

import api.result.ModelGroup
import app.transfer.model.ClientDetails
import app.transfer.model.Recipient
import app.transfer.model.Source
import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.MonetaryAmount

@ModelGroup("api/transfers/v1/tokens")
class TokensRequest(
    @SerializedName("source")
    private val source: Source,
    @SerializedName("recipient")
    private val recipient: Recipient,
    @SerializedName("amount")
    private val amount: MonetaryAmount,
    @SerializedName("tmxSessionId")
    private val tmxSessionId: String?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("senderEmail")
    private val senderEmail: String?,
    @SerializedName("recipientEmail")
    private val recipientEmail: String?,
    @SerializedName("clientDetails")
    private val clientDetails: ClientDetails?
) {
    /**
     * Equal only when all eight fields match. Two requests that both leave, for example, message
     * null count as equal on that field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokensRequest) return false
        val that: TokensRequest = other
        if (this.source != that.source) return false
        if (this.recipient != that.recipient) return false
        if (this.amount != that.amount) return false
        if (this.tmxSessionId != that.tmxSessionId) return false
        if (this.message != that.message) return false
        if (this.senderEmail != that.senderEmail) return false
        if (this.recipientEmail != that.recipientEmail) return false
        if (this.clientDetails != that.clientDetails) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + source.hashCode()
        hash = hash * 31 + recipient.hashCode()
        hash = hash * 31 + amount.hashCode()
        // A null field adds 0, so a null message and a message whose hash is 0 give the same hash,
        // yet equals still tells the two requests apart.
        hash = hash * 31 + (tmxSessionId?.hashCode() ?: 0)
        hash = hash * 31 + (message?.hashCode() ?: 0)
        hash = hash * 31 + (senderEmail?.hashCode() ?: 0)
        hash = hash * 31 + (recipientEmail?.hashCode() ?: 0)
        hash = hash * 31 + (clientDetails?.hashCode() ?: 0)
        return hash
    }

    /**
     * Nested values print through their own toString.
     */
    override fun toString(): String = "TokensRequest(source=$source, recipient=$recipient, amount=$amount, tmxSessionId=$tmxSessionId, message=$message, senderEmail=$senderEmail, recipientEmail=$recipientEmail, clientDetails=$clientDetails)"
}
