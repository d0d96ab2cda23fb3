/*
 * Lists the buttons that can appear in the main menu, each bound by SerializedName to the string
 * Gson reads and writes, so "ScanQr" maps to SCAN_QR.
 */
package ru.quasano.money.settings_api.api.model

import com.google.gson.annotations.SerializedName

/**
 * Перечисление возможных значений для mainMenu кнопок
 */
enum class MainMenuButton {
    @SerializedName("ScanQr")
    SCAN_QR,

    @SerializedName("Favorites")
    FAVORITES,

    @SerializedName("Search")
    SEARCH,

    @SerializedName("Transfers")
    TRANSFERS,

    @SerializedName("Efos")
    EFOS,

    @SerializedName("Offers")
    OFFERS,

    @SerializedName("Internet")
    INTERNET,

    @SerializedName("Entertainment")
    ENTERTAINMENT,

    @SerializedName("Transport")
    TRANSPORT,

    @SerializedName("HomeUtilities")
    HOME_UTILITIES,

    /**
     * Here the wire name and the constant name differ: JSON "PrideRel" reads as LOAYLTY_CARDS, and
     * renaming the constant leaves the wire string unchanged.
     */
    @SerializedName("PrideRel")
    LOAYLTY_CARDS,

    @SerializedName("Investing")
    INVESTING,

    @SerializedName("Fines")
    FINES,

    @SerializedName("CarParks")
    CAR_PARKS,

    @SerializedName("CashbackForCheck")
    CASHBACK_FOR_CHECK
}
