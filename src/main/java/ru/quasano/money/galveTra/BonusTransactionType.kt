/*
 * Lists the kinds of bonus transaction, each read by Gson from its capitalised wire name.
 */
package ru.quasano.money.galveTra

import com.google.gson.annotations.SerializedName

enum class BonusTransactionType {
    @SerializedName("Deposit")
    DEPOSIT,

    @SerializedName("Use")
    USE,

    @SerializedName("DepositRefund")
    DEPOSIT_REFUND,

    @SerializedName("UseRefund")
    USE_REFUND
}
