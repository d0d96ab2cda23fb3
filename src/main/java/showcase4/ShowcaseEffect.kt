package showcase4

import api.error.Failure2
import identification.state2.VerificationState

/**
 * One-off effects of the FNS personal data screen.
 */
sealed class ShowcaseEffect {

    /** Leave the screen and its activity. */
    object Start : ShowcaseEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    /** The form is being submitted: show progress. */
    object Finish : ShowcaseEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Open the other identification methods for [citizenship]. */
    data class IdentificationMethods(val citizenship: String?) : ShowcaseEffect()

    /** Go to [nextStep] with the entered [data] of the request [requestId]. */
    data class NextStep(
        val nextStep: VerificationState,
        val data: Array<String>,
        val requestId: String
    ) : ShowcaseEffect() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextStep) return false
            return nextStep == other.nextStep && data.contentEquals(other.data) && requestId == other.requestId
        }

        override fun hashCode(): Int {
            var result = nextStep.hashCode()
            result = 31 * result + data.contentHashCode()
            result = 31 * result + requestId.hashCode()
            return result
        }
    }

    /** Show [failure] as a message. */
    data class ShowFailure(val failure: Failure2) : ShowcaseEffect()
}
