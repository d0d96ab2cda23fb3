/*
 * Maps a card-details error state to an (icon, title, subtitle) triple: the shared error icon, the
 * failure's message from the provider, and a subtitle read from string resources.
 */
package cards.details.injection

import android.content.res.Resources
import app.common.messages.FailureMessageProvider
import app.events.CoreStrings
import app.resources.first.IconResources
import app.screen.state4.CardDetailsState

fun CardDetailsState.Error.toErrorTriple(
    resources: Resources,
    errorMessageRepository: FailureMessageProvider
): Triple<Int, CharSequence, CharSequence?> {
    val icon: Int
    val title: CharSequence
    val subtitle: CharSequence?

    icon = IconResources.errorIcon
    title = errorMessageRepository.getFailureMessage(failure)
    // The subtitle is typed nullable, but this path always sets a string.
    subtitle = resources.getString(CoreStrings.errorSubtitle)
    return Triple(icon, title, subtitle)
}
