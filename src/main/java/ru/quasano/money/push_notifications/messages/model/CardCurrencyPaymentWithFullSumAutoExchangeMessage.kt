/*
 * Holds a card-payment push message with nine fields, which Gson fills from JSON through the
 * SerializedName keys, reading every Currency field with AlphaCurrencyTypeAdapter. Besides the
 * four overridden operation fields and paymentName, it carries an accountSum with its
 * accountCurrency, a currencyAccountCurrency, and an autoExchangedSumRub amount. Private setters
 * leave Gson's reflection as the only writer. A key absent from the JSON leaves its lateinit
 * property unset, and equals, hashCode and toString then throw
 * UninitializedPropertyAccessException.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter

class CardCurrencyPaymentWithFullSumAutoExchangeMessage : AbstractOperationMessage() {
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
     * This type reads currencyAccountCurrency but has no currencyAccountSum field. Gson's
     * reflective adapter skips JSON names that match no field, so a currencyAccountSum key in the
     * payload is dropped without an error.
     */
    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    @SerializedName("currencyAccountCurrency")
    lateinit var currencyAccountCurrency: Currency
        private set

    /**
     * Gson parses a BigDecimal from the number's text as written, so its scale reaches equals. For
     * example, "150" and "150.00" give unequal values.
     */
    @SerializedName("autoExchangedSumRub")
    lateinit var autoExchangedSumRub: BigDecimal
        private set

    /**
     * Checks all nine fields. Because == on BigDecimal calls equals, any scale difference in
     * amount, accountSum or autoExchangedSumRub makes two messages unequal even when their numeric
     * values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardCurrencyPaymentWithFullSumAutoExchangeMessage) return false

        if (accountId != other.accountId) return false
        if (operationId != other.operationId) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (paymentName != other.paymentName) return false
        if (accountSum != other.accountSum) return false
        if (accountCurrency != other.accountCurrency) return false
        if (currencyAccountCurrency != other.currencyAccountCurrency) return false
        if (autoExchangedSumRub != other.autoExchangedSumRub) return false

        return true
    }

    /**
     * Starts from accountId's hash and applies result = 31 * result + h for each remaining field
     * in the order equals uses. With only two fields this would be 31 * h(accountId) +
     * h(operationId), and the chain extends that through all nine.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + paymentName.hashCode()
        result = 31 * result + accountSum.hashCode()
        result = 31 * result + accountCurrency.hashCode()
        result = 31 * result + currencyAccountCurrency.hashCode()
        result = 31 * result + autoExchangedSumRub.hashCode()

        return result
    }

    override fun toString(): String {
        return "CardCurrencyPaymentWithFullSumAutoExchangeMessage(accountId=$accountId, " +
                "operationId=$operationId, amount=$amount, currency=$currency," +
                " paymentName=$paymentName, accountSum=$accountSum," +
                " accountCurrency=$accountCurrency, currencyAccountCurrency=$currencyAccountCurrency," +
                " autoExchangedSumRub=$autoExchangedSumRub)"
    }
}
