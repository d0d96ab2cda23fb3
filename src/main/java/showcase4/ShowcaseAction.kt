package showcase4

import api.error.Failure2
import identification.state2.VerificationState
import ru.quasano.money.showcase.legacy.Showcase

/**
 * Actions of the FNS personal data screen: what the user did and what the interactor answered.
 * The screen's state is [ShowcaseState]; its one-off effects are [ShowcaseEffect].
 */
sealed class ShowcaseAction {

    /** Back pressed: the screen is left. */
    object Initial : ShowcaseAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /** The personal data form was loaded. */
    data class SuccessLoadedShowcase(val showcase: Showcase) : ShowcaseAction()

    /** The personal data form could not be loaded. */
    data class FailLoadedShowcase(val failure: Failure2) : ShowcaseAction()

    /** The citizenship field changed; only Russian citizens continue through the tax service. */
    data class UpdateRuCitizenship(val ruCitizenship: Boolean) : ShowcaseAction()

    /** Other citizenship: the user goes to the other identification methods. */
    data class GoIdentificationMethods(val citizenship: String?) : ShowcaseAction()

    /** The request was accepted; [nextStep] says which screen follows. */
    data class GoNextStep(
        val nextStep: VerificationState,
        val data: Array<String>,
        val requestId: String
    ) : ShowcaseAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoNextStep) return false
            return nextStep == other.nextStep && data.contentEquals(other.data) && requestId == other.requestId
        }

        override fun hashCode(): Int {
            var result = nextStep.hashCode()
            result = 31 * result + data.contentHashCode()
            result = 31 * result + requestId.hashCode()
            return result
        }
    }

    /** Continue pressed: the filled form is submitted. */
    object GoIdle : ShowcaseAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Submitting failed; the request id (if one was created) is kept for the next try. */
    data class UpdateRequestId(val failure: Failure2, val requestId: String?) : ShowcaseAction()

    /** Processing the request failed. */
    data class ShowError(val failure: Failure2) : ShowcaseAction()

    /** A form field changed: the form parameters are read again. */
    object Closed : ShowcaseAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Retry pressed on the error screen: the form is loaded again. */
    object Cancelled : ShowcaseAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
