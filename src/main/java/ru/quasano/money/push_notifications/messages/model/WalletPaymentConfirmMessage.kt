/*
 * Holds a wallet payment-confirmation push message that Gson fills through the SerializedName
 * keys, with AlphaCurrencyTypeAdapter reading the currency. It exposes accountId both as the
 * account property and through getId. Private setters leave reflection as the only writer. Every
 * accessor here, and equals, hashCode and toString, reads lateinit properties, so a missing key
 * causes UninitializedPropertyAccessException.
 */
package ru.quasano.money.push_notifications.messages.model

import account.api.AccountInfoSource
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter

/**
 * The constructor is not public. Gson's reflective construction can still call it, but other code
 * cannot build instances directly.
 */
class WalletPaymentConfirmMessage protected constructor() : Message(null), AccountInfoSource {
    @SerializedName("account")
    lateinit var accountId: String
        private set

    @SerializedName("confirmationUrl")
    lateinit var confirmationUrl: String
        private set

    @SerializedName("merchantName")
    lateinit var merchantName: String
        private set

    @SerializedName("amount")
    lateinit var amount: BigDecimal
        private set

    @JsonAdapter(AlphaCurrencyTypeAdapter::class)
    @SerializedName("currency")
    lateinit var currency: Currency
        private set

    /**
     * Returns the same lateinit accountId as getId, so both throw if the JSON had no account key.
     */
    override val account: String
        get() = accountId

    override fun getId(): String = accountId

    /**
     * Compares all five fields. Amounts of 250 and 250.00 make two confirmations unequal because
     * BigDecimal equality includes scale.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletPaymentConfirmMessage) return false

        if (accountId != other.accountId) return false
        if (confirmationUrl != other.confirmationUrl) return false
        if (merchantName != other.merchantName) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false

        return true
    }

    /**
     * Folds the five field hashes as result = 31 * result + next in the order equals uses, so
     * equal messages hash alike.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + confirmationUrl.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletPaymentConfirmMessage(accountId=$accountId," +
                " confirmationUrl=$confirmationUrl, merchantName=$merchantName, amount=$amount, currency=$currency)"
    }
}
