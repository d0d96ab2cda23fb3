/*
 * Holds a notice about an SBP deposition, which Gson reads from snake_case JSON keys. Next to the
 * four fields overridden from the parent operation message, it carries sender details, a note for
 * the recipient, an operation number and an operation time. SbpDateTypeAdapter parses the
 * operation time into a Date. Equals, hashCode and toString cover the same ten fields in the same
 * order.
 */
package ru.quasano.money.push_notifications.messages.model

import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter
import ru.quasano.money.push_notifications.messages.deserialization.SbpDateTypeAdapter

/**
 * Serialization class for message about sbp deposition on user account.
 */
class SbpDepositionMessage : AbstractSbpMessage() {

    /**
     * Returns message for recipient from sender in registered operation
     */
    fun getSbpMessageForRecipient(): String {
        return sbpMessageForRecipient
    }

    /**
     * Returns registered operation sender
     */
    fun getSbpSender(): String {
        return sbpSender
    }

    /**
     * Returns register operation sender bank
     */
    fun getSbpSenderBank(): String {
        return sbpSenderBank
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SbpDepositionMessage) {
            return false
        }

        val that = other
        // Matching requires this class and all ten values. The Date compares by milliseconds, and
        // the BigDecimal amount compares by value and scale, so 500 and 500.00 differ.
        return accountId == that.accountId &&
                operationId == that.operationId &&
                amount == that.amount &&
                currency == that.currency &&
                sbpOperationNumber == that.sbpOperationNumber &&
                sbpSender == that.sbpSender &&
                sbpSenderPhoneNumber == that.sbpSenderPhoneNumber &&
                sbpSenderBank == that.sbpSenderBank &&
                sbpMessageForRecipient == that.sbpMessageForRecipient &&
                sbpOperationDateTimeIso == that.sbpOperationDateTimeIso
    }

    /**
     * Returns sender's phone number in registered operation
     */
    fun getSbpSenderPhoneNumber(): String {
        return sbpSenderPhoneNumber
    }

    override fun hashCode(): Int {
        // Uses the ten fields from equals in the same order with factor 31. A field added to one
        // of these two methods must be added to the other, or equal messages could hash
        // differently.
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + sbpOperationNumber.hashCode()
        result = 31 * result + sbpSender.hashCode()
        result = 31 * result + sbpSenderPhoneNumber.hashCode()
        result = 31 * result + sbpSenderBank.hashCode()
        result = 31 * result + sbpMessageForRecipient.hashCode()
        result = 31 * result + sbpOperationDateTimeIso.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbpDepositionMessage(accountId=$accountId, operationId=$operationId, amount=$amount, currency=$currency, sbpOperationNumber=$sbpOperationNumber, sbpSender=$sbpSender, sbpSenderPhoneNumber=$sbpSenderPhoneNumber, sbpSenderBank=$sbpSenderBank, sbpMessageForRecipient=$sbpMessageForRecipient, sbpOperationDateTimeIso=$sbpOperationDateTimeIso)"
    }

    /**
     * The inherited fields are overridden as lateinit with private setters, so Gson's reflection
     * is their only writer. A key missing from the JSON makes every method that reads the field
     * throw.
     */
    @SerializedName("account")
    override lateinit var accountId: String
        private set

    @SerializedName("operation_id")
    override lateinit var operationId: String
        private set

    @SerializedName("amount")
    override lateinit var amount: BigDecimal
        private set

    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    @SerializedName("currency")
    override lateinit var currency: Currency
        private set

    /**
     * sbpOperationNumber has no getter and is read only by equals, hashCode and toString.
     */
    @SerializedName("sbp_operation_number")
    private lateinit var sbpOperationNumber: String

    @SerializedName("sbp_sender")
    private lateinit var sbpSender: String

    @SerializedName("sbp_sender_phone_number")
    private lateinit var sbpSenderPhoneNumber: String

    @SerializedName("sbp_sender_bank")
    private lateinit var sbpSenderBank: String

    @SerializedName("sbp_message_for_recipient")
    private lateinit var sbpMessageForRecipient: String

    /**
     * Overrides the parent's sbpOperationDateTimeIso. SbpDateTypeAdapter converts the JSON value
     * into a Date before Gson stores it.
     */
    @JsonAdapter(SbpDateTypeAdapter::class)
    @SerializedName("sbp_operation_date_time_iso")
    override lateinit var sbpOperationDateTimeIso: Date
        private set
}
