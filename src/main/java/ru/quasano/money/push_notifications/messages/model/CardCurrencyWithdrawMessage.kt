/*
 * Holds a card-withdrawal push message that Gson deserializes through the SerializedName keys,
 * reading both Currency fields with AlphaCurrencyTypeAdapter. Alongside the four overridden
 * operation fields it carries paymentName, paymentCommission, and a currencyAccountCurrency and
 * currencyAccountSum pair. Private setters leave Gson's reflection as the only writer. equals,
 * hashCode and toString read every property, so an instance built from JSON that lacks any key
 * throws UninitializedPropertyAccessException on them.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter

class CardCurrencyWithdrawMessage : AbstractOperationMessage() {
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

    @SerializedName("paymentName")
    lateinit var paymentName: String
        private set

    /**
     * paymentCommission is parsed as its own BigDecimal. Nothing in this class adds it to or
     * checks it against amount.
     */
    @SerializedName("paymentCommission")
    lateinit var paymentCommission: BigDecimal
        private set

    /**
     * Here currencyAccountCurrency is declared before currencyAccountSum, and equals, hashCode and
     * toString all follow that order. Swapping the two in hashCode would change the hash values
     * but not correctness, unless hashes are stored between runs.
     */
    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    @SerializedName("currencyAccountCurrency")
    lateinit var currencyAccountCurrency: Currency
        private set

    @SerializedName("currencyAccountSum")
    lateinit var currencyAccountSum: BigDecimal
        private set

    /**
     * The is-check only matches this final class, so a CardCurrencyPaymentMessage with the same
     * shared fields is never equal to a withdraw message.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardCurrencyWithdrawMessage) return false

        if (accountId != other.accountId) return false
        if (operationId != other.operationId) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (paymentName != other.paymentName) return false
        if (paymentCommission != other.paymentCommission) return false
        if (currencyAccountCurrency != other.currencyAccountCurrency) return false
        if (currencyAccountSum != other.currencyAccountSum) return false

        return true
    }

    /**
     * Applies result = 31 * result + next across the eight fields in equals' order. Every field
     * that equals compares is hashed here, which keeps equal messages on equal hashes, including
     * the scale-sensitive BigDecimal ones.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + paymentName.hashCode()
        result = 31 * result + paymentCommission.hashCode()
        result = 31 * result + currencyAccountCurrency.hashCode()
        result = 31 * result + currencyAccountSum.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardCurrencyWithdrawMessage(accountId=$accountId," +
                " operationId=$operationId, amount=$amount, currency=$currency," +
                " paymentName=$paymentName, paymentCommission=$paymentCommission," +
                " currencyAccountCurrency=$currencyAccountCurrency," +
                " currencyAccountSum=$currencyAccountSum)"
    }
}
