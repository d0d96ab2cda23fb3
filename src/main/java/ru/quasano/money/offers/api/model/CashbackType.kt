package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * Serialized through the annotation values, so constant names are free to change.
 */
internal enum class CashbackType {
    @c_2(value = "Money")
    MONEY,
    @c_2(value = "Bonus")
    BONUS,
    @c_2(value = "ExternalDeposition")
    EXTERNAL_DEPOSITION
}
