/*
 * Gson-mapped card settings: four Float costs, one for each card kind (plastic, virtual, sticker,
 * HCE), plus a flag that says whether plastic card issue is enabled.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class CardsConfig(
    @SerializedName("plasticCardCost") val plasticCardCost: Float,
    @SerializedName("virtualCardCost") val virtualCardCost: Float,
    @SerializedName("stickerCost") val stickerCost: Float,
    @SerializedName("hceCardCost") val hceCardCost: Float,
    @SerializedName("isPlasticIssueEnabled") val isPlasticIssueEnabled: Boolean
)
