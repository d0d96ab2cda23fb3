package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * Annotation values are the wire strings; constant names do not reach the API.
 */
internal enum class DiscountType {
    @c_2(value = "Text")
    TEXT,
    @c_2(value = "Fix")
    FIX,
    @c_2(value = "Percent")
    PERCENT
}
