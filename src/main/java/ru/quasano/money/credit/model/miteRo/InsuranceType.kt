package ru.quasano.money.credit.model.miteRo

import g3.c_2

/**
 * Annotated strings, not constant names, must match the server values.
 */
internal enum class InsuranceType {
    @c_2("Life")
    LIFE,
    @c_2("Work")
    WORK
}
