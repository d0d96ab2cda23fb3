package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * The wire form comes from each annotation value, not from the constant name.
 */
internal enum class PinType {
    @c_2(value = "OneOff")
    ONE_OFF,
    @c_2(value = "Reusable")
    REUSABLE
}
