/*
 * Holds the fields of an incoming push message about an SBP me2me deposition, which Gson fills
 * from JSON keys, using custom adapters to turn the currency and the operation date into
 * `Currency` and `Date`. Other code reads the account through the `AccountInfoSource` property and
 * identifies the message by its operation id. Equality, hashing and the text form all use the same
 * seven fields.
 */
package ru.quasano.money.push_notifications.messages.model

import account.api.AccountInfoSource
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter
import ru.quasano.money.push_notifications.messages.deserialization.SbpDateTypeAdapter
import java.math.BigDecimal
import java.util.Date

/**
 * The constructor takes no arguments and the properties are lateinit, so Gson sets the fields
 * reflectively. A JSON key that is absent leaves its field unset, and reading it later (including
 * through equals, hashCode or toString) throws `UninitializedPropertyAccessException`.
 */
class SbpMe2meDepositionNotificationMessage protected constructor() : Message(null), AccountInfoSource {

    @SerializedName("operation_id")
    lateinit var operationId: String
        private set

    @SerializedName("account")
    private lateinit var accountId: String

    @SerializedName("amount")
    lateinit var amount: BigDecimal
        private set


    @SerializedName("sbp_operation_number")
    private lateinit var sbpOperationNumber: String

    @SerializedName("sbp_sender_bank")
    lateinit var sbpSenderBank: String
        private set


    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    @SerializedName("currency")
    lateinit var currency: Currency
        private set

    @JsonAdapter(SbpDateTypeAdapter::class)
    @SerializedName("sbp_operation_date_time_iso")
    lateinit var sbpOperationDateTimeIso: Date
        private set

    /**
     * Exposes the private `accountId` read-only, so callers see the account but cannot change it.
     */
    override val account: String
        get() {
            return accountId
        }

    /**
     * The id comes from `operation_id`, so two pushes for the same operation report the same id
     * even if their other fields differ.
     */
    override fun getId(): String {
        return operationId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpMe2meDepositionNotificationMessage) return false

        if (accountId != other.accountId) return false
        if (operationId != other.operationId) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (sbpOperationNumber != other.sbpOperationNumber) return false
        if (sbpSenderBank != other.sbpSenderBank) return false
        if (sbpOperationDateTimeIso != other.sbpOperationDateTimeIso) return false

        return true
    }


    /**
     * Combines the same fields as equals, in the same order, with the usual multiply-by-31 step,
     * so equal messages always hash alike.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + sbpOperationNumber.hashCode()
        result = 31 * result + sbpSenderBank.hashCode()
        result = 31 * result + sbpOperationDateTimeIso.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbpMe2meDepositionNotificationMessage(" +
                "accountId=" + accountId + ", "+
                "operationId=" + operationId + ", "+
                "amount=" + amount + ", "+
                "currency=" + currency + ", "+
                "sbpOperationNumber=" + sbpOperationNumber + ", "+
                "sbpSenderBank=" + sbpSenderBank + ", "+
                "sbpOperationDateTimeIso=" + sbpOperationDateTimeIso+
                ")"
    }
}
