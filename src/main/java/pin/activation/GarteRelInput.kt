package pin.activation

/**
 * Pin code the user entered on the activation screen.
 */
data class GarteRelInput(
    val pin: String
)
