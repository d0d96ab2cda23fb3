package app.feature.belbetia

/**
 * Requisites of a card ready to show and copy: the PAN, the expiry as MM/YY and the holder's name (empty when the
 * card has none).
 */
data class CardDetails(
    val pan: String,
    val expired: String,
    val holderName: String
)
