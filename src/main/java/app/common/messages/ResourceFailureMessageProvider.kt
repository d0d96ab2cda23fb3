/*
 * Maps a Failure2 to an Android string resource: network-unavailable text for
 * ErrorTechnicalFailure and technical-error text for every other failure.
 */
package app.common.messages

import android.content.res.Resources
import api.error.Failure2
import api.error.TechnicalFailure2
import app.events.CoreStrings

open class ResourceFailureMessageProvider(
    private val resources: Resources
) : FailureMessageProvider {

    override fun getFailureMessage(failure: Failure2): CharSequence {
        // when-branches match in order, so ErrorTechnicalFailure keeps priority even if it is also
        // a TechnicalFailure2.
        return when (failure) {
            is TechnicalFailure2.ErrorTechnicalFailure -> resources.getString(CoreStrings.error_code_network_not_available)
            is TechnicalFailure2 -> resources.getString(CoreStrings.error_code_technical_error)
            else -> resources.getString(CoreStrings.error_code_technical_error)
        }
    }
}
