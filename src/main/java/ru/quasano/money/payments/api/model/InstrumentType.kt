/*
 * Instrument kinds bound to "Wallet" and "LinkedBankCard".
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class InstrumentType {
    @SerializedName("Wallet") WALLET,
    @SerializedName("LinkedBankCard") LINKED_BANK_CARD
}
