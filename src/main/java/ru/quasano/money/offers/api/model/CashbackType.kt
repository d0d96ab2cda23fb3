/*
 * Form the cashback is paid in: money, bonus or an external deposition, per the annotated JSON
 * names.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class CashbackType {
    @SerializedName(value = "Money")
    MONEY,
    @SerializedName(value = "Bonus")
    BONUS,
    @SerializedName(value = "ExternalDeposition")
    EXTERNAL_DEPOSITION
}
