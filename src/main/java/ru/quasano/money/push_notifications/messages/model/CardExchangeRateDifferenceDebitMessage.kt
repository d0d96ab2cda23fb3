/*
 * Holds a card-operation notice about an exchange-rate difference being debited, which Gson fills
 * from the JSON keys account, operation_id, amount, currency and paymentName. The inherited fields
 * are overridden with private setters, and currency passes through AlphaCurrencyTypeAdapter.
 * Equality, hashing and toString share one set of five fields.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter

/**
 * Serialization class for operation message about change in operation exchange rate difference (debiting).
 *
 * @property paymentName payment name of operation
 */
class CardExchangeRateDifferenceDebitMessage : AbstractOperationMessage() {

    /**
     * Returns payment name of operation
     */
    fun getPaymentName(): String {
        return paymentName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CardExchangeRateDifferenceDebitMessage) {
            return false
        }

        val that = other
        // Only an object of this class can match, so a credit message carrying the same values
        // stays unequal. BigDecimal amount compares by value and scale.
        return accountId == that.accountId &&
                operationId == that.operationId &&
                amount == that.amount &&
                currency == that.currency &&
                paymentName == that.paymentName
    }

    override fun hashCode(): Int {
        // Uses the same fields and order as equals, with multiplier 31, so the two methods stay
        // consistent.
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + paymentName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardExchangeRateDifferenceDebitMessage(accountId=$accountId, operationId=$operationId, amount=$amount, currency=$currency, paymentName=$paymentName)"
    }

    /**
     * The private setters leave Gson's reflection as the only writer of these overridden fields.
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

    @SerializedName("paymentName")
    private lateinit var paymentName: String
}
