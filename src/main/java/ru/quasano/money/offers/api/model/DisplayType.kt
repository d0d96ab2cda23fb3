package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * The wire form comes from each annotation value, not from the constant name.
 */
enum class DisplayType {
    @c_2(value = "Accepted")
    ACCEPTED,
    @c_2(value = "Recommended")
    RECOMMENDED,
    @c_2(value = "Marketing")
    MARKETING
}
