/*
 * Limit kinds mapped from Gson names. PAYMENTS_FROM_LINKED_CARD is read from PaymentsFromElsaRo,
 * so Kotlin names and wire names differ, and each pair must stay matched.
 */
package ru.quasano.money.immutable.content.model

import com.google.gson.annotations.SerializedName

enum class LimitType {
    @SerializedName("WalletBalance")
    WALLET_BALANCE,
    @SerializedName("PaymentsFromWallet")
    PAYMENTS_FROM_WALLET,
    @SerializedName("PaymentsFromElsaRo")
    PAYMENTS_FROM_LINKED_CARD,
    @SerializedName("CashWithdrawal")
    CASH_WITHDRAWAL,
    @SerializedName("BankCardWithdrawal")
    BANK_CARD_WITHDRAWAL,
    @SerializedName("PeerToPeerTransfer")
    PEER_TO_PEER_TRANSFER
}
