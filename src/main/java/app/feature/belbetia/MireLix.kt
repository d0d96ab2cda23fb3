package app.feature.belbetia

/**
 * Secure code of a card.
 */
data class MireLix(
    val code: String
)
