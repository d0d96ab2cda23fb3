package showcase.state

/**
 * One-off effects of the showcase form machine.
 */
sealed class FormShowcaseEffect {

    /**
     * The form is completed with these payment parameters.
     */
    data class Complete(val params: Map<String, String>) : FormShowcaseEffect()
}
