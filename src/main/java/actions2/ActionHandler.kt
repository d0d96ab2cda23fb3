package actions2

/**
 * Clicks of the ads-notification subscribe screen, handed from the Compose UI to the fragment.
 */
interface ActionHandler {

    /** The accept button. */
    fun onConfirm()

    /** The decline button. */
    fun onClose()

    /** The notification settings dialog was dismissed. */
    fun onDismiss()

    /** The close button of the top bar. */
    fun onBack()

    /** The button of the notification settings dialog that leads to the settings. */
    fun onRetry()
}
