/*
 * Gson-mapped invoice holding its identity, payer details, amount, status values and three
 * LocalDateTime fields. Those three dates are parsed through LocalDateTimeDeserializer rather than
 * Gson's default handling. Equality compares every field, and hashCode folds the same fields in
 * the same order, so equal invoices hash alike. Several fields are private, so outside code sees
 * them only through equals, hashCode and toString.
 */
package app.transfer.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.transfers.api.deserializer.LocalDateTimeDeserializer
import ru.quasano.money.transfers.api.model.InvoiceExpiryStatus
import ru.quasano.money.transfers.api.model.InvoicePaymentStatus
import ru.quasano.money.transfers.api.model.MonetaryAmount

/**
 * creationDate is read from the JSON key createDate, so parsing follows the annotation string and
 * not the property name. The nullable fields are comment, amount, payerEmail, expiryDate,
 * paymentStatus and paymentDate.
 */
class Invoice(
    @SerializedName("id")
    private val id: String,
    @SerializedName("target")
    val target: String,
    @SerializedName("comment")
    private val comment: String?,
    @SerializedName("amount")
    val amount: ru.quasano.money.transfers.api.model.MonetaryAmount?,
    @SerializedName("paymentLink")
    val paymentLink: String,
    @SerializedName("payerEmail")
    private val payerEmail: String?,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("expiryDate")
    private val expiryDate: LocalDateTime?,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("createDate")
    private val creationDate: LocalDateTime,
    @SerializedName("paymentStatus")
    val paymentStatus: ru.quasano.money.transfers.api.model.InvoicePaymentStatus?,
    @SerializedName("expiryStatus")
    val expiryStatus: ru.quasano.money.transfers.api.model.InvoiceExpiryStatus,
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("paymentDate")
    val paymentDate: LocalDateTime?
) {

    /**
     * Checks fields in declaration order and returns false at the first difference. Two invoices
     * that differ only in a private field, such as payerEmail, are still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Invoice) return false

        if (id != other.id) return false
        if (target != other.target) return false
        if (comment != other.comment) return false
        if (amount != other.amount) return false
        if (paymentLink != other.paymentLink) return false
        if (payerEmail != other.payerEmail) return false
        if (expiryDate != other.expiryDate) return false
        if (creationDate != other.creationDate) return false
        if (paymentStatus != other.paymentStatus) return false
        if (expiryStatus != other.expiryStatus) return false
        if (paymentDate != other.paymentDate) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field's hash. Because of
     * this, swapping the values of two same-typed fields, such as target and paymentLink, usually
     * changes the result.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + target.hashCode()
        // Nullable fields add 0 when null. An invoice without a comment therefore hashes as if the
        // comment term were 0, just as equals treats two null comments as equal.
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + paymentLink.hashCode()
        result = 31 * result + (payerEmail?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + (paymentStatus?.hashCode() ?: 0)
        result = 31 * result + expiryStatus.hashCode()
        result = 31 * result + (paymentDate?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in declaration order, private ones included, and shows absent values as
     * null.
     */
    override fun toString(): String {
        val id = id
        val target = target
        val comment = comment
        val amount = amount
        val paymentLink = paymentLink
        val payerEmail = payerEmail
        val expiryDate = expiryDate
        val creationDate = creationDate
        val paymentStatus = paymentStatus
        val expiryStatus = expiryStatus
        val paymentDate = paymentDate
        return "Invoice(id=$id, target=$target, comment=$comment, amount=$amount, paymentLink=$paymentLink, payerEmail=$payerEmail, expiryDate=$expiryDate, creationDate=$creationDate, paymentStatus=$paymentStatus, expiryStatus=$expiryStatus, paymentDate=$paymentDate)"
    }
}
