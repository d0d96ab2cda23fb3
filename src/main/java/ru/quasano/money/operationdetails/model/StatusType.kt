package ru.quasano.money.operationDetails.model

import g3.c_2

/**
 * Each constant is tagged with a capitalized form of its own name.
 */
enum class StatusType{
    @c_2("Succeeded")
    SUCCEEDED,
    @c_2("Pending")
    PENDING,
    @c_2("Canceled")
    CANCELED,
    @c_2("Authorized")
    AUTHORIZED,
    @c_2("Cleared")
    CLEARED
}
