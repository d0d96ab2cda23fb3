package showcase.state

/**
 * Screen that hosts a showcase form and takes its filled parameters.
 */
interface ShowcaseScreen {

    /**
     * The form is filled; its parameters are to be submitted.
     */
    fun submitForm(parameters: Map<String, String>)

    /**
     * The form was opened on the screen. Screens that do not track it keep the empty default.
     */
    fun onOpen() {}

    /**
     * The form was closed; a screen may lock its form until it is opened again.
     */
    fun onClose() {}

    /**
     * The user asked to retry what failed.
     */
    fun onRetry() {}

    /**
     * The user stepped back from the form; a screen may unlock its form again.
     */
    fun unlockForm() {}
}
