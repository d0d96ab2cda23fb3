/*
 * Holds one notice about a foreign-currency card withdrawal in which part of the sum is
 * auto-exchanged into rubles, and Gson fills it from JSON. Gson writes each field under its
 * serialized name. AlphaCurrencyTypeAdapter turns the two currency entries into Currency values.
 * The four inherited fields are overridden with private setters, and nothing in the class assigns
 * them, so Gson's reflection is their only writer. Every getter, equals, hashCode and toString
 * reads these lateinit fields, so each key must be present in the JSON before any of them is
 * called.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter

/**
 * Serialization class for operation message about withdraw money from card in foreign currency and auto exchange it into rur.
 */
class CardCurrencyWithdrawWithPartialAutoExchangeMessage : AbstractOperationMessage() {

    /**
     * Returns account sum in current account currency with auto exchanged and applied fee in the operation
     */
    fun getAccountSum(): BigDecimal {
        return accountSum
    }

    /**
     * Returns auto exchanged sum into rur
     */
    fun getAutoExchangedSumRub(): BigDecimal {
        return autoExchangedSumRub
    }


    /**
     * Returns currency of account foreign currency account
     */
    fun getCurrencyAccountCurrency(): Currency {
        return currencyAccountCurrency
    }

    /**
     * Returns foreign currency account reduced on sum of operation (exchanged in ruble part with fee)
     */
    fun getCurrencyAccountPaymentPartSum(): BigDecimal {
        return currencyAccountPaymentPartSum
    }

    override fun equals(other : Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CardCurrencyWithdrawWithPartialAutoExchangeMessage) {
            return false
        }

        val that = other
        // Equality needs the other object to be this class and all ten fields to match. BigDecimal
        // equality counts scale, so amounts of 10.0 and 10.00 make two messages unequal.
        return accountId == that.accountId &&
                operationId == that.operationId &&
                amount == that.amount &&
                currency == that.currency &&
                paymentName == that.paymentName &&
                paymentCommission == that.paymentCommission &&
                currencyAccountCurrency == that.currencyAccountCurrency &&
                currencyAccountPaymentPartSum == that.currencyAccountPaymentPartSum &&
                autoExchangedSumRub == that.autoExchangedSumRub &&
                accountSum == that.accountSum
    }

    /**
     * Returns operation's payment commission
     */
    fun getPaymentCommission(): BigDecimal {
        return paymentCommission
    }

    /**
     * Returns operation name
     */
    fun getPaymentName(): String {
        return paymentName
    }

    override fun hashCode(): Int {
        // Folds the same ten fields as equals, in the same order, as result = 31 * result + field
        // hash. Int overflow wraps silently. Equal messages therefore always get equal hashes.
        var result = accountId.hashCode()
        result = 31 * result + operationId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + paymentName.hashCode()
        result = 31 * result + paymentCommission.hashCode()
        result = 31 * result + currencyAccountCurrency.hashCode()
        result = 31 * result + currencyAccountPaymentPartSum.hashCode()
        result = 31 * result + autoExchangedSumRub.hashCode()
        result = 31 * result + accountSum.hashCode()
        return result
    }

    override fun toString(): String {
        // Includes the private fields, which are otherwise reachable only through the getters
        // above; an unset field makes this call throw.
        return "CardCurrencyWithdrawWithPartialAutoExchangeMessage(accountId=$accountId, operationId=$operationId, amount=$amount, currency=$currency, paymentName=$paymentName, paymentCommission=$paymentCommission, currencyAccountCurrency=$currencyAccountCurrency, currencyAccountPaymentPartSum=$currencyAccountPaymentPartSum, autoExchangedSumRub=$autoExchangedSumRub, accountSum=$accountSum)"
    }

    @SerializedName("account")
    override lateinit var accountId: String
        private set

    @SerializedName("operation_id")
    override lateinit var operationId: String
        private set

    @SerializedName("amount")
    override lateinit var amount: BigDecimal
        private set

    /**
     * The annotation makes Gson use AlphaCurrencyTypeAdapter for this field only, in place of its
     * default mapping of Currency.
     */
    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    @SerializedName("currency")
    override lateinit var currency: Currency
        private set

    /**
     * These private fields have no setters and are exposed only through the getters. A key missing
     * from the JSON leaves its field unset, so the matching getter throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("paymentName")
    private lateinit var paymentName: String

    @SerializedName("paymentCommission")
    private lateinit var paymentCommission: BigDecimal

    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    @SerializedName("currencyAccountCurrency")
    private lateinit var currencyAccountCurrency: Currency

    @SerializedName("currencyAccountPaymentPartSum")
    private lateinit var currencyAccountPaymentPartSum: BigDecimal

    @SerializedName("autoExchangedSumRub")
    private lateinit var autoExchangedSumRub: BigDecimal

    @SerializedName("accountSum")
    private lateinit var accountSum: BigDecimal
}
