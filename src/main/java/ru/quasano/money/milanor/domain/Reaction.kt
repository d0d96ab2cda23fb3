package ru.quasano.money.milanor.domain

/**
 * Reaction state of content; UNSET means neither like nor dislike.
 */
enum class Reaction {
    LIKE, DISLIKE, UNSET
}
