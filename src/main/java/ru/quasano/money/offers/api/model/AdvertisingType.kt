package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * The annotation values are the wire strings; renaming a constant keeps its mapping.
 */
internal enum class AdvertisingType {
    @c_2(value = "Internal")
    INTERNAL,
    @c_2(value = "Advertising")
    ADVERTISING
}
