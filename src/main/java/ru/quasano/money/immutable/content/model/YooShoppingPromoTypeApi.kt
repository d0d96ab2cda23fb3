/*
 * Promo types from Gson; UNKNOWN matches only the explicit wire value Unknown.
 */
package ru.quasano.money.immutable.content.model

import com.google.gson.annotations.SerializedName

enum class YooShoppingPromoTypeApi {
    @SerializedName("Installment")
    INSTALLMENT,
    @SerializedName("Wallet")
    WALLET,
    @SerializedName("VirtualCard")
    VIRTUAL_CARD,
    @SerializedName("Unknown")
    UNKNOWN
}
