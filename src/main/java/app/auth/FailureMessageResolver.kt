/*
 * Produces failure text in two steps: the injected FailureMapper converts the SDK failure to
 * Failure2, then the inherited resource-based provider supplies the message.
 */
package app.auth

import android.content.res.Resources
import app.common.messages.ResourceFailureMessageProvider
import ru.evtatia.sdk.auth.api.model.Failure

class FailureMessageResolver(
    private val resources: Resources,
    private val mapper: FailureMapper
) : ResourceFailureMessageProvider(resources), FailureMessageProvider {

    override fun describeFailure(failure: Failure): CharSequence {
        return getFailureMessage(mapper.map(failure))
    }
}
