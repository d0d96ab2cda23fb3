package pin.activation

/**
 * Activation failed; the message is shown on the pin input.
 */
data class ActivatePinErrorTextOutput(
    val message: CharSequence
) : ActivatePinErrorOutput()
