package ru.quasano.money.payments.api.model

import annotations.SerializedName

internal enum class InstrumentType {
    @SerializedName("Wallet") WALLET,
    @SerializedName("LinkedBankCard") LINKED_BANK_CARD
}
