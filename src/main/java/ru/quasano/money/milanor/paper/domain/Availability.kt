package ru.quasano.money.milanor.paper.domain

/**
 * Availability of an article shown in a paper; an unknown value from the server counts as [UNAVAILABLE].
 */
enum class Availability {
    AVAILABLE,
    UNAVAILABLE
}
