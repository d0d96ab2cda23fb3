package ru.quasano.money.operationDetails.model

import g3.c_2

enum class AvailableOperationsType {
    @c_2("Reminders")
    REMINDERS,

    @c_2("Velviren")
    AUTO_PAYMENTS,

    @c_2("Favorites")
    FAVORITES,

    @c_2("Repeats")
    REPEATS
}
