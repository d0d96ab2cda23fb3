package showcase.state

import ru.quasano.money.showcase.legacy.Showcase.ShowcaseError
import ru.quasano.money.showcase.legacy.ShowcaseContext

/**
 * Actions of the showcase form machine: what the repository answered and what the user did.
 */
sealed class FormShowcaseAction {

    /**
     * A step of the form is loaded or changed.
     *
     * @param context progress through the showcase with its current step.
     * @param isValid whether the current step's form may be submitted.
     * @param errors errors to show, keyed by the name of their control.
     * @param scid showcase id.
     */
    data class UpdateShowcase(
        val context: ShowcaseContext,
        val isValid: Boolean,
        val errors: Map<String?, ShowcaseError>,
        val scid: Long
    ) : FormShowcaseAction()

    /**
     * Loading or submitting the form failed.
     */
    data class ErrorLoad(val error: Throwable) : FormShowcaseAction()

    /**
     * The last step is submitted; the payment parameters are known.
     */
    data class CompleteForm(val params: Map<String, String>) : FormShowcaseAction()

    /**
     * The form is to be loaded again from its first step, filled with the given values.
     */
    data class LoadShowcase(val scid: Long, val formParameters: Map<String, String>?) : FormShowcaseAction()

    /**
     * The user asks to go on with the current step.
     */
    object Idle : FormShowcaseAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * A control reported an error.
     */
    data class AddError(val error: ShowcaseError) : FormShowcaseAction()

    /**
     * A control's value changed, so its error, if any, no longer applies.
     *
     * @param errorName name of the control; null for the errors of the whole form.
     */
    data class CheckValid(val errorName: String?) : FormShowcaseAction()

    /**
     * Moving on from the current step failed; the step is to be shown as rejected.
     */
    object NextActionFail : FormShowcaseAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
