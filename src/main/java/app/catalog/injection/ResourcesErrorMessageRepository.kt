/*
 * Resolves failure messages from resources via the inherited provider and adds the
 * camera-permission-denied text, looked up anew on every read of message.
 */
package app.catalog.injection

import android.content.res.Resources
import app.common.messages.ResourceFailureMessageProvider
import io.you.money.R
import ui.payment.state.ErrorDisplayable

internal class ResourcesErrorMessageRepository(private val resources: Resources) :
    ResourceFailureMessageProvider(resources),
    ErrorDisplayable {

    override val message: CharSequence
        get() = resources.getString(R.string.error_code_camera_permission_denied)
}
