package showcase.state

/**
 * Screen that hosts a showcase form and takes its filled parameters.
 */
interface ShowcaseScreen {

    /**
     * The form is filled; its parameters are to be submitted.
     */
    fun submitForm(parameters: Map<String, String>)
}
