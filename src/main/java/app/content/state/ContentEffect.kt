/*
 * One-off effect that asks the screen to show a message for a Failure.
 */
package app.content.state

import api.error.Failure

sealed class ContentEffect {
    data class ShowMessage(val failure: Failure) : ContentEffect()
}
