package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * The wire form comes from each annotation value, not from the constant name.
 */
internal enum class PinDisplayType {
    @c_2(value = "Text")
    TEXT,
    @c_2(value = "Ean13")
    EAN_13,
    @c_2(value = "Code128")
    CODE_128
}
