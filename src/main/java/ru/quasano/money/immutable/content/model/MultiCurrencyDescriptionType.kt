/*
 * Gson names for multi-currency description blocks, matched by exact text. A name that matches no
 * constant yields no constant.
 */
package ru.quasano.money.immutable.content.model

import com.google.gson.annotations.SerializedName

enum class MultiCurrencyDescriptionType {
    @SerializedName("\u0421ardSelectCurrency")
    CARD_SELECT_CURRENCY,

    @SerializedName("\u0421ardSelectRub")
    CARD_SELECT_RUB,

    @SerializedName("MultiCurrencyPackage")
    MULTI_CURRENCY_PACKAGE,

    @SerializedName("WalletPackage")
    WALLET_PACKAGE,

    @SerializedName("MultiCurrencyInformer")
    MULTI_CURRENCY_INFORMER,

    @SerializedName("MultiCurrencyPackageTourFirst")
    MULTI_CURRENCY_PACKAGE_TOUR_FIRST,

    @SerializedName("MultiCurrencyPackageTourSecond")
    MULTI_CURRENCY_PACKAGE_TOUR_SECOND,

    @SerializedName("MultiCurrencyPackageTourThird")
    MULTI_CURRENCY_PACKAGE_TOUR_THIRD
}
