/*
 * Inherits resource-backed failure messages from its base class. Adds the placeholder icon and the
 * same try-again string used by the offer details error state.
 */
package app.resources5

import android.content.res.Resources
import androidx.annotation.DrawableRes
import app.common.messages.ResourceFailureMessageProvider
import app.events.CoreStrings
import ru.evtatia.sdk.gui.gui.DrawableRes2

class ResourcesErrorMessageRepository(
    private val resources: Resources
) : ResourceFailureMessageProvider(resources), ErrorMessageRepository {

    @get:DrawableRes
    override val icon: Int
        get() = DrawableRes2.ic_placeholder

    override val retryLabel: String
        get() = resources.getString(CoreStrings.action_try_again)
}
