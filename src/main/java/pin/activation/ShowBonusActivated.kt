package pin.activation

/**
 * Bonus points were credited; carries the text to show.
 */
data class ShowBonusActivated(
    val message: CharSequence
) : GarteRelEffect()
