package ru.quasano.money.informer.presentation

import g3.c_2

/**
 * Each annotation value is the external name mapped to its constant.
 */
enum class WalletBlockedActionGroup {

    @c_2("Identification")
    IDENTIFICATION,

    @c_2("Support")
    SUPPORT,

    @c_2("Prepaid")
    PREPAID
}
