/*
 * Holds an SBP payment confirmation push message that Gson fills by reflection through the
 * protected no-argument constructor. Sum, currency, recipient bank, bank id, request id and an
 * optional TokenType can be read, but only Gson sets them. account and getId return the private
 * account id and the request id. equals, hashCode and toString cover all seven fields, and each
 * throws if a lateinit field was missing from the JSON.
 */
package ru.quasano.money.push_notifications.messages.model

import java.math.BigDecimal
import account.api.AccountInfoSource
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.auth.model.TokenType
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter

class SbpMe2mePaymentConfirmMessage protected constructor() : Message(null), AccountInfoSource {

    @SerializedName("account")
    private lateinit var accountId: String

    @SerializedName("request_id")
    lateinit var requestId: String
        private set

    @SerializedName("sbp_operation_sum")
    lateinit var sbpOperationSum: BigDecimal
        private set

    /**
     * Parsed with AlphaCurrencyTypeAdapter rather than Gson's default mapping for Currency.
     */
    @SerializedName("sbp_operation_currency")
    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    lateinit var sbpOperationCurrency: Currency
        private set

    @SerializedName("sbp_recipient_bank_id")
    lateinit var sbpRecipientBankId: String
        private set

    @SerializedName("sbp_recipient_bank")
    lateinit var sbpRecipientBank: String
        private set

    /**
     * The only optional field. It stays null when token_required is absent; equals treats two
     * nulls as equal, and a null adds 0 to the hash.
     */
    @SerializedName("token_required")
    var tokenRequired: TokenType? = null
        private set

    override val account: String
        get() = accountId

    /**
     * The message id is the request id, so each payment confirmation of an account has its own.
     */
    override fun getId() = requestId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpMe2mePaymentConfirmMessage) return false

        if (accountId != other.accountId) return false
        if (requestId != other.requestId) return false
        if (sbpOperationSum != other.sbpOperationSum) return false
        if (sbpOperationCurrency != other.sbpOperationCurrency) return false
        if (sbpRecipientBankId != other.sbpRecipientBankId) return false
        if (sbpRecipientBank != other.sbpRecipientBank) return false
        if (tokenRequired != other.tokenRequired) return false

        return true
    }

    /**
     * Combines field hashes as result = 31 * result + h in declaration order. For example, hashes
     * 1 and 2 for account and request id give 31 * 1 + 2 = 33 before the next field is added.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + sbpOperationSum.hashCode()
        result = 31 * result + sbpOperationCurrency.hashCode()
        result = 31 * result + sbpRecipientBankId.hashCode()
        result = 31 * result + sbpRecipientBank.hashCode()
        result = 31 * result + (tokenRequired?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SbpMe2mePaymentConfirmMessage(accountId=$accountId, requestId=$requestId, " +
                "sbpOperationSum=$sbpOperationSum, sbpOperationCurrency=$sbpOperationCurrency, " +
                "sbpRecipientBankId=$sbpRecipientBankId, sbpRecipientBank=$sbpRecipientBank, " +
                "tokenRequired=$tokenRequired)"
    }
}
