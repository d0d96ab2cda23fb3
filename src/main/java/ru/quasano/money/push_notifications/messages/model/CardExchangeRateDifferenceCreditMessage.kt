/*
 * Holds a card-operation notice about an exchange-rate difference being credited, which Gson fills
 * from the JSON keys account, operation_id, amount, currency and paymentName. The four inherited
 * fields are overridden with private setters, and currency passes through
 * AlphaCurrencyTypeAdapter. Equality, hashing and toString all use the same five fields.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter

/**
 * Serialization class for operation message about change in operation exchange rate difference (crediting).
 */
class CardExchangeRateDifferenceCreditMessage : AbstractOperationMessage() {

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
        if (other !is CardExchangeRateDifferenceCreditMessage) {
            return false
        }

        val that = other
        // The is-check ties equality to this class, so a debit message with identical field values
        // is never equal to this one.
        return accountId == that.accountId &&
                operationId == that.operationId &&
                amount == that.amount &&
                currency == that.currency &&
                paymentName == that.paymentName
    }

    override fun hashCode(): Int {
        // Combines the five fields in equals order with the factor 31, so messages that compare
        // equal hash alike.
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + paymentName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardExchangeRateDifferenceCreditMessage(accountId=$accountId, operationId=$operationId, amount=$amount, currency=$currency, paymentName=$paymentName)"
    }

    /**
     * A key missing from the JSON leaves this lateinit field unset, and any method reading it then
     * throws.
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
