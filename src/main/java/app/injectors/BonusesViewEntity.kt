package app.injectors

/**
 * Entity for rendering bonuses.
 * @param topDescription — top part of description.
 * @param bottomDescription — bottom part of description.
 * @param title — title of bonus.
 */
data class BonusesViewEntity(
    val title: CharSequence,
    val topDescription: CharSequence?,
    val bottomDescription: CharSequence
)
