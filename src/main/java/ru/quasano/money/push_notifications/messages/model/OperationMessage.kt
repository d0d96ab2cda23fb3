/*
 * Holds an operation push message that Gson builds by reflection through the protected no-argument
 * constructor. Operation id, status, currency and amount have public getters, but only Gson sets
 * them. account returns the private account id, and getId returns the operation id.
 */
package ru.quasano.money.push_notifications.messages.model

import java.math.BigDecimal
import account.api.AccountInfoSource
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.NumericCurrencyTypeAdapter

class OperationMessage protected constructor() : Message(null), AccountInfoSource {

    @SerializedName("account")
    private lateinit var accountId: String

    @SerializedName("operation_id")
    lateinit var operationId: String
        private set

    @SerializedName("payment_name")
    private var paymentName: String? = null

    @SerializedName("status")
    lateinit var status: OperationStatus
        private set

    /**
     * Here the currency is read with NumericCurrencyTypeAdapter, not with the
     * AlphaCurrencyTypeAdapter that the SBP messages use.
     */
    @SerializedName("currency")
    @JsonAdapter(NumericCurrencyTypeAdapter::class)
    lateinit var currency: Currency
        private set

    @SerializedName("amount")
    lateinit var amount: BigDecimal
        private set

    override val account: String
        get() {
            return accountId
        }

    override fun getId(): String {
        return operationId
    }
}
