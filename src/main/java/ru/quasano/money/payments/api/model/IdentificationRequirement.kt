package ru.quasano.money.payments.api.model

import annotations.SerializedName

internal enum class IdentificationRequirement {
    @SerializedName("Simplified") SIMPLIFIED,
    @SerializedName("Full") FULL
}
