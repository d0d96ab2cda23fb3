/*
 * Kinds of campaign: online or offline code, promo, banner or gift. Gson's default enum handling
 * turns a name not listed here into null.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class CampaignType {
    @SerializedName(value = "CodeOnline")
    CODE_ONLINE,
    @SerializedName(value = "CodeOffline")
    CODE_OFFLINE,
    @SerializedName(value = "Promo")
    PROMO,
    @SerializedName(value = "Banner")
    BANNER,
    @SerializedName(value = "Gift")
    GIFT
}
