package pin.activation

/**
 * Activation failed for lack of a connection; the message is shown as an error notice.
 */
data class ActivatePinNoInternetOutput(
    val message: CharSequence
) : ActivatePinErrorOutput()
