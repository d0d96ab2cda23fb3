/*
 * Adds an error icon and a retry label to failure-message lookup.
 */
package app.resources5

import androidx.annotation.DrawableRes
import app.common.messages.FailureMessageProvider

interface ErrorMessageRepository : FailureMessageProvider {

    @get:DrawableRes
    val icon: Int

    val retryLabel: String
}
