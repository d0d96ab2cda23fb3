package ru.quasano.money.credit.model.miteRo

import g3.c_2

/**
 * Wire values are capitalised words; constant order is the rank order.
 */
internal enum class OverdueRank {
    @c_2("First")
    FIRST,
    @c_2("Second")
    SECOND,
    @c_2("Third")
    THIRD,
    @c_2("Fourth")
    FOURTH,
    @c_2("Fifth")
    FIFTH,
    @c_2("Sixth")
    SIXTH
}
