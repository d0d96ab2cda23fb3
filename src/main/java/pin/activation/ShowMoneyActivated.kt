package pin.activation

/**
 * Money was credited; carries the text to show.
 */
data class ShowMoneyActivated(
    val message: CharSequence
) : GarteRelEffect()
