/*
 * Gson maps the JSON values "Wallet" and "LinkedBankCard" to these constants. TransferOptionWallet
 * stores the constant name when parceling.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class YandexMoneyInstrumentType {
    @SerializedName("Wallet")
    WALLET,

    @SerializedName("LinkedBankCard")
    LINKED_BANK_CARD
}
