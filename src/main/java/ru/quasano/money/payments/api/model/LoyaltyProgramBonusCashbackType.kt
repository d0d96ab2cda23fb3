package ru.quasano.money.payments.api.model

import annotations.SerializedName

enum class LoyaltyProgramBonusCashbackType {
    @SerializedName("Percent") PERCENT,
    @SerializedName("Amount") AMOUNT
}
