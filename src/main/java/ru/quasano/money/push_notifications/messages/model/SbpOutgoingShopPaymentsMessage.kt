/*
 * Holds an outgoing SBP shop payment push message that Gson fills by reflection through the
 * protected no-argument constructor. It has the fields of SbpOutgoingMessage except the phone
 * number and the message for the recipient, and it adds an optional category. It extends Message
 * directly instead of AbstractSbpMessage. account and getId return accountId and operationId, and
 * equals, hashCode and toString cover all nine fields.
 */
package ru.quasano.money.push_notifications.messages.model

import java.math.BigDecimal
import java.util.Date
import account.api.AccountInfoSource
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter
import ru.quasano.money.push_notifications.messages.deserialization.SbpDateTypeAdapter

class SbpOutgoingShopPaymentsMessage protected constructor() : Message(null), AccountInfoSource {

    @SerializedName("account")
    lateinit var accountId: String
        private set

    @SerializedName("operation_id")
    lateinit var operationId: String
        private set

    /**
     * Read from the same sbp_recipient_net_sum key that SbpOutgoingMessage maps to amount.
     */
    @SerializedName("sbp_recipient_net_sum")
    lateinit var sbpRecipientNetSum: BigDecimal
        private set

    @SerializedName("currency")
    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    lateinit var currency: Currency
        private set

    @SerializedName("sbp_recipient")
    lateinit var sbpRecipient: String
        private set

    /**
     * Private with no getter, yet part of equals, hashCode and toString, so two payments that
     * differ only in operation number are not equal.
     */
    @SerializedName("sbp_operation_number")
    private lateinit var sbpOperationNumber: String

    @SerializedName("sbp_recipient_bank")
    lateinit var sbpRecipientBank: String
        private set

    /**
     * The only nullable field. It stays null when category is absent, a null-to-null comparison
     * counts as equal, and a null adds 0 to the hash.
     */
    @SerializedName("category")
    private var category: String? = null

    /**
     * Parsed by SbpDateTypeAdapter. Reading it before Gson has set it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("sbp_operation_date_time_iso")
    @JsonAdapter(SbpDateTypeAdapter::class)
    lateinit var sbpOperationDateTimeIso: Date
        private set

    override val account: String
        get() {
            return accountId
        }

    override fun getId(): String {
        return operationId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpOutgoingShopPaymentsMessage) return false

        if (accountId != other.accountId) return false
        if (operationId != other.operationId) return false
        if (sbpRecipientNetSum != other.sbpRecipientNetSum) return false
        if (currency != other.currency) return false
        if (sbpRecipient != other.sbpRecipient) return false
        if (sbpOperationNumber != other.sbpOperationNumber) return false
        if (sbpRecipientBank != other.sbpRecipientBank) return false
        if (category != other.category) return false
        if (sbpOperationDateTimeIso != other.sbpOperationDateTimeIso) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + sbpRecipientNetSum.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + sbpRecipient.hashCode()
        result = 31 * result + sbpOperationNumber.hashCode()
        result = 31 * result + sbpRecipientBank.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + sbpOperationDateTimeIso.hashCode()
        return result
    }

    /**
     * The output starts with SbpOutgoingShopPayments( and lists all nine fields, with category
     * printed as null when absent.
     */
    override fun toString(): String {
        return "SbpOutgoingShopPayments(" +
            "accountId=$accountId, " +
            "operationId=$operationId, " +
            "sbpRecipientNetSum=$sbpRecipientNetSum, " +
            "currency=$currency, " +
            "sbpRecipient=$sbpRecipient, " +
            "sbpOperationNumber=$sbpOperationNumber, " +
            "sbpRecipientBank=$sbpRecipientBank, " +
            "category=$category, " +
            "sbpOperationDateTimeIso=$sbpOperationDateTimeIso" +
            ")"
    }
}
