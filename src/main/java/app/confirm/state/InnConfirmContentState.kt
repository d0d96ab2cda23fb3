/*
 * Narrows the screen state to content only: nothing yet, rendered content, or a failure.
 */
package app.confirm.state

import api.error.Failure

/**
 * Content-only state; Content carries the same fields as ConfirmInnAction.ShowContent.
 */
sealed class InnConfirmContentState {

    object Empty : InnConfirmContentState() {
        override fun toString() = javaClass.simpleName
    }

    data class Content(
        val titleText: String,
        val informerMessage: String,
        val personalDataList: List<String>,
        val arePersonalDataHaveMistake: Boolean
    ) : InnConfirmContentState()

    /**
     * Wraps the same Failure type that ConfirmInnAction.InnConfirmFail carries.
     */
    data class Error(val failure: Failure) : InnConfirmContentState()
}
