/*
 * Defines the inputs that drive the showcase screen: lifecycle markers, a rate-me check flag, a
 * submit request ID, and the outcomes of loading the showcase or submitting data, each failure
 * carrying a Failure2.
 */
package app.showcase.state

import api.error.Failure2
import ru.quasano.money.showcase.legacy.Showcase

/**
 * Load actions for a showcase; stateless cases are singletons and the rest carry their data.
 */
sealed class ShowcaseViewAction {
    object Idle : ShowcaseViewAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object Initial : ShowcaseViewAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object Loading : ShowcaseViewAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object Empty : ShowcaseViewAction() {
        override fun toString(): String = javaClass.simpleName
    }
    /**
     * Data cases get generated equals and toString from their property, so two SubmitData with the
     * same requestId compare equal.
     */
    data class HandleRateMeCondition(val isOnboardingInProgress: Boolean) : ShowcaseViewAction()
    data class SubmitData(val requestId: String) : ShowcaseViewAction()
    data class SuccessLoadedShowcase(val showcase: Showcase) : ShowcaseViewAction()
    data class FailLoadedShowcase(val failure: Failure2) : ShowcaseViewAction()
    data class FailSubmittedData(val failure: Failure2) : ShowcaseViewAction()
}
