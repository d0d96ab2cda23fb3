package ru.quasano.money.offers.api.model

import g3.c_2

/**
 * The wire form comes from each annotation value, not from the constant name.
 */
internal enum class CashbackOperationStatus {
    @c_2(value = "Waiting")
    WAITING,
    @c_2(value = "Approved")
    APPROVED,
    @c_2(value = "Declined")
    DECLINED
}
