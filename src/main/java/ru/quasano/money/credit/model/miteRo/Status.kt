package ru.quasano.money.credit.model.miteRo

import g3.c_2

/**
 * Same wire values as MiteRoStatus; both must change together.
 */
internal enum class Status {
    @c_2("Active")
    ACTIVE, @c_2("Overdue")
    OVERDUE
}
