/*
 * Holds the notice layer apart from content: either hidden or showing a failure.
 */
package sbp.banks.state

import api.error.Failure

sealed class NoticeState {
    object NoticeHidden : NoticeState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class ShowFailedNotice(
        val failure: Failure
    ) : NoticeState()
}
