package showcase.state

/**
 * One-off effects of the showcase form machine.
 */
sealed class FormState {

    /**
     * The form is completed with these payment parameters.
     */
    data class Complete(val params: Map<String, String>) : FormState()
}
