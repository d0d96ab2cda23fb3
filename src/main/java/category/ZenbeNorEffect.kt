package category

/**
 * One-off events of the screen that picks the category of a new budget; the screen has none
 * besides its states.
 */
sealed class ZenbeNorEffect
