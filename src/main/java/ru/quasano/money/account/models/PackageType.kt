package ru.quasano.money.account.models

import g3.c_2

/**
 * Each constant is matched by its numeric string code, such as "2" for Y_DRIVER_START.
 */
enum class PackageType(val type: String) {
    @c_2(value = "1")
    Y_DRIVER_PREMIUM("1"),

    @c_2(value = "2")
    Y_DRIVER_START("2"),

    @c_2(value = "3")
    MULTI_CURRENCY_CARD("3")
}
