/*
 * Holds a card-payment push message with eleven fields, deserialized by Gson using the
 * SerializedName keys and AlphaCurrencyTypeAdapter for the three Currency fields. It carries every
 * field of the full-sum variant and adds a currencyAccountSum and a currencyAccountPaymentPartSum.
 * Every property is lateinit with a private setter and is assigned only by reflection. If a key is
 * missing, that property stays unset, and equals, hashCode and toString throw
 * UninitializedPropertyAccessException because each reads all eleven properties.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter

/**
 * Final by Kotlin default, so the is-check in equals only ever matches this class and never a
 * sibling message type that has the same fields.
 */
class CardCurrencyPaymentWithPartialAutoExchangeMessage : AbstractOperationMessage() {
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

    @SerializedName("accountSum")
    lateinit var accountSum: BigDecimal
        private set

    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    @SerializedName("accountCurrency")
    lateinit var accountCurrency: Currency
        private set

    /**
     * The class pairs each sum with a currency field. currencyAccountSum and
     * currencyAccountPaymentPartSum have no currency field of their own, and no code here ties
     * them to currencyAccountCurrency.
     */
    @SerializedName("currencyAccountSum")
    lateinit var currencyAccountSum: BigDecimal
        private set

    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    @SerializedName("currencyAccountCurrency")
    lateinit var currencyAccountCurrency: Currency
        private set

    @SerializedName("autoExchangedSumRub")
    lateinit var autoExchangedSumRub: BigDecimal
        private set

    /**
     * This is the only field the class has beyond the full-sum variant. Nothing here checks it
     * against amount or the other sums, so callers get the value exactly as sent.
     */
    @SerializedName("currencyAccountPaymentPartSum")
    lateinit var currencyAccountPaymentPartSum: BigDecimal
        private set

    /**
     * Walks all eleven fields in declaration order and stops at the first mismatch. BigDecimal
     * fields compare by value and scale, so "5.0" and "5.00" differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardCurrencyPaymentWithPartialAutoExchangeMessage) return false

        if (accountId != other.accountId) return false
        if (operationId != other.operationId) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (paymentName != other.paymentName) return false
        if (accountSum != other.accountSum) return false
        if (accountCurrency != other.accountCurrency) return false
        if (currencyAccountSum != other.currencyAccountSum) return false
        if (currencyAccountCurrency != other.currencyAccountCurrency) return false
        if (autoExchangedSumRub != other.autoExchangedSumRub) return false
        if (currencyAccountPaymentPartSum != other.currencyAccountPaymentPartSum) return false

        return true
    }

    /**
     * Combines the eleven hashes as result = 31 * result + next in the order equals uses. Overflow
     * wraps, so the result may be negative. Adding a field to equals without adding it here keeps
     * the contract intact, but the reverse breaks it.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + paymentName.hashCode()
        result = 31 * result + accountSum.hashCode()
        result = 31 * result + accountCurrency.hashCode()
        result = 31 * result + currencyAccountSum.hashCode()
        result = 31 * result + currencyAccountCurrency.hashCode()
        result = 31 * result + autoExchangedSumRub.hashCode()
        result = 31 * result + currencyAccountPaymentPartSum.hashCode()

        return result
    }

    /**
     * Prints every property. On an instance with any unset property, the string template reads it
     * and throws instead of printing a placeholder.
     */
    override fun toString(): String {
        return "CardCurrencyPaymentWithPartialAutoExchangeMessage(accountId=$accountId," +
                " operationId=$operationId, amount=$amount, currency=$currency," +
                " paymentName=$paymentName, accountSum=$accountSum," +
                " accountCurrency=$accountCurrency, currencyAccountSum=$currencyAccountSum," +
                " currencyAccountCurrency=$currencyAccountCurrency, autoExchangedSumRub=$autoExchangedSumRub," +
                " currencyAccountPaymentPartSum=$currencyAccountPaymentPartSum)"
    }
}
