/*
 * Sealed message type whose only case wraps a Failure.
 */
package transfers.categories

import api.error.Failure

sealed class MessageState {

    data class FailMessage(
        val failure: Failure
    ) : MessageState()
}
