package ru.quasano.money.milanor.domain

/**
 * Состояния где реакция может изменить свое значение.
 */
enum class ActiveReaction {
    LIKE, DISLIKE;

    /**
     * Maps each active state to the Reaction of the same name; UNSET has no active counterpart.
     */
    fun toReaction(): Reaction {
        return when (this) {
            LIKE -> Reaction.LIKE
            DISLIKE -> Reaction.DISLIKE
        }
    }
}
