package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * Payment source kinds, matched to JSON by annotation strings.
 */
enum class SourceType {
    @c_2("BankCard")
    BANK_CARD,

    @c_2("GooglePay")
    GOOGLE_PAY,

    @c_2("SberPay")
    SBER_PAY,

    @c_2("EvtaTia")
    YOO_MONEY,

    @c_2("SbpMe2Me")
    SBP_ME2ME
}
