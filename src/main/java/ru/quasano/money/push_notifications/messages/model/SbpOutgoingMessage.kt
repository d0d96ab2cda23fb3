/*
 * Binds an outgoing SBP transfer push message to the abstract properties of AbstractSbpMessage,
 * which derives account and getId from accountId and operationId. Gson fills every field by
 * reflection, and the overriding properties keep private setters so only deserialization sets
 * them. The ISO date field is parsed by SbpDateTypeAdapter and the currency by
 * AlphaCurrencyTypeAdapter. equals, hashCode and toString cover all ten fields, including the
 * private sbpOperationNumber, which has no getter.
 */
package ru.quasano.money.push_notifications.messages.model

import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter
import ru.quasano.money.push_notifications.messages.deserialization.SbpDateTypeAdapter

class SbpOutgoingMessage : AbstractSbpMessage() {
    @SerializedName("account")
    override lateinit var accountId: String
        private set

    @SerializedName("operation_id")
    override lateinit var operationId: String
        private set

    /**
     * amount is bound to sbp_recipient_net_sum, so it holds the recipient's net sum.
     * SbpOutgoingShopPaymentsMessage reads the same key into sbpRecipientNetSum.
     */
    @SerializedName("sbp_recipient_net_sum")
    override lateinit var amount: BigDecimal
        private set

    @SerializedName("currency")
    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    override lateinit var currency: Currency
        private set

    @SerializedName("sbp_operation_number")
    private lateinit var sbpOperationNumber: String

    @SerializedName("sbp_recipient")
    lateinit var sbpRecipient: String
        private set

    @SerializedName("sbp_recipient_phone_number")
    lateinit var sbpRecipientPhoneNumber: String
        private set

    @SerializedName("sbp_recipient_bank")
    lateinit var sbpRecipientBank: String
        private set

    @SerializedName("sbp_message_for_recipient")
    lateinit var sbpMessageForRecipient: String
        private set

    /**
     * SbpDateTypeAdapter turns the JSON value into a Date. equals compares Date values, so two
     * messages carrying the same instant match on this field.
     */
    @SerializedName("sbp_operation_date_time_iso")
    @JsonAdapter(SbpDateTypeAdapter::class)
    override lateinit var sbpOperationDateTimeIso: Date
        private set

    /**
     * Every field is a non-null lateinit. A message with any field missing from the JSON therefore
     * throws during comparison instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpOutgoingMessage) return false

        if (accountId != other.accountId) return false
        if (operationId != other.operationId) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (sbpOperationNumber != other.sbpOperationNumber) return false
        if (sbpRecipient != other.sbpRecipient) return false
        if (sbpRecipientPhoneNumber != other.sbpRecipientPhoneNumber) return false
        if (sbpRecipientBank != other.sbpRecipientBank) return false
        if (sbpMessageForRecipient != other.sbpMessageForRecipient) return false
        if (sbpOperationDateTimeIso != other.sbpOperationDateTimeIso) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + sbpOperationNumber.hashCode()
        result = 31 * result + sbpRecipient.hashCode()
        result = 31 * result + sbpRecipientPhoneNumber.hashCode()
        result = 31 * result + sbpRecipientBank.hashCode()
        result = 31 * result + sbpMessageForRecipient.hashCode()
        result = 31 * result + sbpOperationDateTimeIso.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbpOutgoingMessage(accountId=$accountId, operationId=$operationId, amount=$amount, " +
            "currency=$currency, sbpOperationNumber=$sbpOperationNumber, sbpRecipient=$sbpRecipient, " +
            "sbpRecipientPhoneNumber=$sbpRecipientPhoneNumber, sbpRecipientBank=$sbpRecipientBank, " +
            "sbpMessageForRecipient=$sbpMessageForRecipient, sbpOperationDateTimeIso=$sbpOperationDateTimeIso)"
    }
}
