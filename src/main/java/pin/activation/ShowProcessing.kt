package pin.activation

/**
 * Activation was accepted but is still being processed; carries the text to show.
 */
data class ShowProcessing(
    val message: CharSequence
) : GarteRelEffect()
