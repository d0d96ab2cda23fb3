package ru.quasano.money.settings_api.api.model

import g3.c_2

/**
 * Перечисление возможных значений для mainMenu кнопок
 */
enum class MainMenuButton {
    /**
     * The string in each annotation is the value this constant is matched against, so renaming a
     * constant keeps its mapping.
     */
    @c_2("ScanQr")
    SCAN_QR,

    @c_2("Favorites")
    FAVORITES,

    @c_2("Search")
    SEARCH,

    @c_2("Transfers")
    TRANSFERS,

    @c_2("Efos")
    EFOS,

    @c_2("Offers")
    OFFERS,

    @c_2("Internet")
    INTERNET,

    @c_2("Entertainment")
    ENTERTAINMENT,

    @c_2("Transport")
    TRANSPORT,

    @c_2("HomeUtilities")
    HOME_UTILITIES,

    /**
     * The constant name differs in spelling from its annotation string; code refers to the
     * constant name as written.
     */
    @c_2("PrideRel")
    LOAYLTY_CARDS,

    @c_2("Investing")
    INVESTING,

    @c_2("Fines")
    FINES,

    @c_2("CarParks")
    CAR_PARKS,

    @c_2("CashbackForCheck")
    CASHBACK_FOR_CHECK
}
