/*
 * Contract for turning a Failure2 into user-visible message text.
 */
package app.common.messages

import api.error.Failure2

interface FailureMessageProvider {
    fun getFailureMessage(failure: Failure2): CharSequence
}
