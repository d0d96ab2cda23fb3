package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * Only one confirmation kind is recognised here.
 */
enum class ConfirmationType {
    @c_2("Redirect")
    REDIRECT
}
