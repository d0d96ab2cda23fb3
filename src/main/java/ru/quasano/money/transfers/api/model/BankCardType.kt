package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * typeName repeats the wire string so callers can show or send it without the serializer.
 */
enum class BankCardType(val typeName: String) {
    @c_2("MasterCard")
    MASTER_CARD("MasterCard"),
    @c_2("Maestro")
    MAESTRO("Maestro"),
    @c_2("Visa")
    VISA("Visa"),
    @c_2("Mir")
    MIR("Mir"),
    @c_2("UnionPay")
    UNION_PAY("UnionPay"),
    @c_2("JCB")
    JCB("JCB"),
    @c_2("AmericanExpress")
    AMERICAN_EXPRESS("AmericanExpress"),
    @c_2("Unknown")
    UNKNOWN("Unknown")
}
