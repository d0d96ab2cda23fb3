package ru.quasano.money.credit.model.miteRo

import g3.c_2

/**
 * Wire values "Active" and "Overdue" map here regardless of constant names.
 */
internal enum class MiteRoStatus {
    @c_2("Active")
    ACTIVE, @c_2("Overdue")
    OVERDUE
}
