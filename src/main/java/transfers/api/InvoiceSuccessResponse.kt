/*
 * Holds an invoice that Gson has parsed. Gson fills each field from the key in its SerializedName,
 * and the three date fields go through LocalDateTimeDeserializer. The constructor leaves every
 * lateinit field unset. So equals, hashCode and toString work only after parsing has supplied id,
 * target, amount, paymentLink, createDate and expiryStatus; reading one of these before then
 * throws UninitializedPropertyAccessException.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.transfers.api.deserializer.LocalDateTimeDeserializer
import ru.quasano.money.transfers.api.model.InvoiceExpiryStatus
import ru.quasano.money.transfers.api.model.InvoicePaymentStatus
import ru.quasano.money.transfers.api.model.MonetaryAmount

class InvoiceSuccessResponse
protected constructor() : InvoiceResponse() {

    /**
     * Invoice id.
     */
    @SerializedName("id")
    lateinit var id: String
        // private set keeps id read-only for callers, while Gson still writes the backing field
        // through reflection.
        private set

    // target has no getter, and neither has amount, so both show up only through equals, hashCode
    // and toString.
    @SerializedName("target")
    private lateinit var target: String

    /**
     * Invoice creation comment.
     */
    @SerializedName("comment")
    private var comment: String? = null

    /**
     * The sum of money which the invoice payer is expect to send.
     */
    @SerializedName("amount")
    private lateinit var amount: MonetaryAmount

    /**
     * A link to the page to pay the invoice.
     */
    @SerializedName("paymentLink")
    lateinit var paymentLink: String
        private set

    /**
     * Payer's email address.
     */
    @SerializedName("payerEmail")
    private var payerEmail: String? = null

    /**
     * Invoice expiry date.
     */
    @SerializedName("expiryDate")
    @JsonAdapter(LocalDateTimeDeserializer::class)
    var expiryDate: LocalDateTime? = null
        private set

    /**
     * Invoice financial operation creation date.
     */
    @SerializedName("createDate")
    @JsonAdapter(LocalDateTimeDeserializer::class)
    lateinit var creationDate: LocalDateTime
        // The property is named creationDate but is bound to the JSON key createDate, so renaming
        // the property does not change the key.
        private set

    /**
     * Invoice payment status.
     */
    @SerializedName("paymentStatus")
    var paymentStatus: InvoicePaymentStatus? = null
        private set

    /**
     * Invoice expiry status.
     */
    @SerializedName("expiryStatus")
    lateinit var expiryStatus: InvoiceExpiryStatus
        private set

    /**
     * Invoice payment date.
     */
    @SerializedName("paymentDate")
    @JsonAdapter(LocalDateTimeDeserializer::class)
    var paymentDate: LocalDateTime? = null
        private set

    // Checks the eleven fields in order with null-safe != and returns false at the first
    // difference; an object of another class is never equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceSuccessResponse) return false
        val that: InvoiceSuccessResponse = other
        if (this.id != that.id) return false
        if (this.target != that.target) return false
        if (this.comment != that.comment) return false
        if (this.amount != that.amount) return false
        if (this.paymentLink != that.paymentLink) return false
        if (this.payerEmail != that.payerEmail) return false
        if (this.expiryDate != that.expiryDate) return false
        if (this.creationDate != that.creationDate) return false
        if (this.paymentStatus != that.paymentStatus) return false
        if (this.expiryStatus != that.expiryStatus) return false
        if (this.paymentDate != that.paymentDate) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        // Starts at 0 and folds in each field as hash * 31 + fieldHash, in Int arithmetic that
        // wraps on overflow; a null field adds 0. If id hashes to 3 and target to 4, the value
        // after two steps is 3 * 31 + 4 = 97.
        hash = hash * 31 + id.hashCode()
        hash = hash * 31 + target.hashCode()
        hash = hash * 31 + (comment?.hashCode() ?: 0)
        hash = hash * 31 + amount.hashCode()
        hash = hash * 31 + paymentLink.hashCode()
        hash = hash * 31 + (payerEmail?.hashCode() ?: 0)
        hash = hash * 31 + (expiryDate?.hashCode() ?: 0)
        hash = hash * 31 + creationDate.hashCode()
        hash = hash * 31 + (paymentStatus?.hashCode() ?: 0)
        hash = hash * 31 + expiryStatus.hashCode()
        hash = hash * 31 + (paymentDate?.hashCode() ?: 0)
        return hash
    }

    // Prints the private fields too; like hashCode, it throws if a lateinit field was never set.
    override fun toString(): String = "InvoiceSuccessResponse(id=$id, target=$target, comment=$comment, amount=$amount, paymentLink=$paymentLink, payerEmail=$payerEmail, expiryDate=$expiryDate, creationDate=$creationDate, paymentStatus=$paymentStatus, expiryStatus=$expiryStatus, paymentDate=$paymentDate)"
}
