/*
 * Classifies what a card operation did; Gson reads each kind from the exact string in its
 * SerializedName, so renaming a constant does not change the JSON it accepts.
 */
package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

enum class CardOperationType {
    /**
     * Оплата
     */
    @SerializedName("Payment")
    PAYMENT,

    @SerializedName("Deposit")
    DEPOSIT,

    /**
     * Снятие наличных
     */
    @SerializedName("WithdrawCash")
    WITHDRAW_CASH,

    /**
     * Покупка наличных
     */
    @SerializedName("QuasiCash")
    QUASI_CASH,

    /**
     * Перевод
     */
    @SerializedName("Transfer")
    TRANSFER,

    /**
     * Возврат
     */
    @SerializedName("Refund")
    REFUND
}
