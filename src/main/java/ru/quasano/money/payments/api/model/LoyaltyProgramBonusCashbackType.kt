/*
 * Cashback kinds bound to "Percent" and "Amount".
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class LoyaltyProgramBonusCashbackType {
    @SerializedName("Percent") PERCENT,
    @SerializedName("Amount") AMOUNT
}
