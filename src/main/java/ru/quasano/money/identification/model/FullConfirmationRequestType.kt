package ru.quasano.money.identification.model

import g3.c_2

/**
 * Each constant carries a c_2 annotation with the exact text it stands for, so renaming a constant
 * leaves that text unchanged.
 */
enum class FullConfirmationRequestType {
    @c_2("Confirm")
    CONFIRM,
    @c_2("Reject")
    REJECT
}
