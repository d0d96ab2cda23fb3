package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * Currency codes as sent on the wire; an unlisted code has no matching constant.
 */
enum class CurrencyCode {
    @c_2("RUB")
    RUB,
    @c_2("USD")
    USD,
    @c_2("EUR")
    EUR,
    @c_2("GBP")
    GBP,
    @c_2("BYN")
    BYN,
    @c_2("BYR")
    BYR,
    @c_2("CHF")
    CHF,
    @c_2("CNY")
    CNY,
    @c_2("JPY")
    JPY,
    @c_2("KZT")
    KZT,
    @c_2("SEK")
    SEK,
    @c_2("TRY")
    TRY,
    @c_2("CAD")
    CAD,
    @c_2("CZK")
    CZK,
    @c_2("PLN")
    PLN
}
