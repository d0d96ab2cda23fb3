package app.showcase.state

import api.error.Failure2
import ru.quasano.money.showcase.legacy.Showcase

/**
 * Load states for a showcase; stateless cases are singletons and the rest carry their data.
 */
sealed class ShowcaseLoadState {
    object Idle : ShowcaseLoadState() {
        /**
         * Logs and prints the bare object name instead of the default identity string.
         */
        override fun toString(): String = javaClass.simpleName
    }
    object Initial : ShowcaseLoadState() {
        override fun toString(): String = javaClass.simpleName
    }
    object Loading : ShowcaseLoadState() {
        override fun toString(): String = javaClass.simpleName
    }
    object Empty : ShowcaseLoadState() {
        override fun toString(): String = javaClass.simpleName
    }
    /**
     * Carries whether onboarding is running when the rate-me check is handled.
     */
    data class HandleRateMeCondition(val isOnboardingInProgress: Boolean) : ShowcaseLoadState()
    data class SubmitData(val requestId: String) : ShowcaseLoadState()
    data class SuccessLoadedShowcase(val showcase: Showcase) : ShowcaseLoadState()
    data class FailLoadedShowcase(val failure: Failure2) : ShowcaseLoadState()
    data class FailSubmittedData(val failure: Failure2) : ShowcaseLoadState()
}
