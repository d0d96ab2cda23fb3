/*
 * Holds one card-payment push message that Gson builds from JSON, using each SerializedName key to
 * pick its field and AlphaCurrencyTypeAdapter to read the two Currency fields. Every property is
 * lateinit with a private setter, so Gson's reflective deserialization is the only writer, and a
 * key missing from the JSON leaves its property unset. equals, hashCode and toString read all
 * seven properties, so each throws UninitializedPropertyAccessException on an instance built from
 * incomplete JSON.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter

/**
 * Kotlin classes are final unless marked open, so the is-check in equals accepts only this exact
 * type, which keeps equals symmetric.
 */
class CardCurrencyPaymentMessage : AbstractOperationMessage() {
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

    @SerializedName("currencyAccountSum")
    lateinit var currencyAccountSum: BigDecimal
        private set

    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    @SerializedName("currencyAccountCurrency")
    lateinit var currencyAccountCurrency: Currency
        private set

    /**
     * Compares fields in declaration order and returns at the first difference. BigDecimal
     * equality counts scale, so an amount of 10.0 and one of 10.00 make two messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardCurrencyPaymentMessage) return false

        if (accountId != other.accountId) return false
        if (operationId != other.operationId) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (paymentName != other.paymentName) return false
        if (currencyAccountSum != other.currencyAccountSum) return false
        if (currencyAccountCurrency != other.currencyAccountCurrency) return false

        return true
    }

    /**
     * Folds the same seven fields, in the order equals checks them, as result = 31 * result +
     * next, wrapping silently on Int overflow. BigDecimal.hashCode is also scale-sensitive, so
     * equal messages always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + paymentName.hashCode()
        result = 31 * result + currencyAccountSum.hashCode()
        result = 31 * result + currencyAccountCurrency.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardCurrencyPaymentMessage(accountId=$accountId, operationId=$operationId," +
                " amount=$amount, currency=$currency, paymentName=$paymentName," +
                " currencyAccountSum=$currencyAccountSum, currencyAccountCurrency=$currencyAccountCurrency)"
    }
}
