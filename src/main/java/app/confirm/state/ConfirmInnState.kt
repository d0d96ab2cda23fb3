/*
 * Models the INN confirmation screen as a closed set of actions: idle, loading, a confirm request,
 * shown content, failure, a rate-me check and completion.
 */
package app.confirm.state

import api.error.Failure

/**
 * Screen actions for confirming an INN; objects print their class name so logs read cleanly.
 */
sealed class ConfirmInnAction {

    object Idle : ConfirmInnAction() {
        override fun toString() = javaClass.simpleName
    }

    object Loading : ConfirmInnAction() {
        override fun toString() = javaClass.simpleName
    }

    data class ConfirmInn(val requestId: String) : ConfirmInnAction()

    /**
     * Holds everything needed to render the result, and the boolean flags personal data that
     * contains a mistake.
     */
    data class ShowContent(
        val titleText: String,
        val informerMessage: String,
        val personalDataList: List<String>,
        val arePersonalDataHaveMistake: Boolean
    ) : ConfirmInnAction()

    data class InnConfirmFail(val failure: Failure) : ConfirmInnAction()

    data class HandleRateMeCondition(val isOnboardingInProgress: Boolean) : ConfirmInnAction()

    object Done : ConfirmInnAction() {
        override fun toString() = javaClass.simpleName
    }
}
