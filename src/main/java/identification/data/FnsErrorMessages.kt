/*
 * Picks a message by failure type. Each of the eight FnsFailure subtypes gets its own string
 * resource, and every other failure falls through to the parent provider's getFailureMessage.
 */
package identification.data

import android.content.res.Resources
import api.error.Failure2
import app.common.messages.ResourceFailureMessageProvider
import identification.R

/**
 * Messages for the failures of the identification through the tax service (FNS); any other
 * failure gets the common network or technical error text.
 */
class FnsErrorMessages(
    private val resources: Resources
) : ResourceFailureMessageProvider(resources) {

    /**
     * InitError and SubmitError are classes with one shared instance each, but they are matched
     * here with is, so any instance of them gets the same text as the shared one.
     */
    override fun getFailureMessage(failure: Failure2): CharSequence {
        return when (failure) {
            is FnsFailure.InBlackList -> resources.getString(R.string.identification_fns_error_blacklist)
            is FnsFailure.PersonalDataError -> resources.getString(R.string.identification_fns_error_personal_data)
            is FnsFailure.Expired -> resources.getString(R.string.identification_fns_error_passport_expired)
            is FnsFailure.FnsCancelled -> resources.getString(R.string.identification_fns_error_cancelled)
            is FnsFailure.LimitReached -> resources.getString(R.string.identification_fns_error_limit_reached)
            is FnsFailure.InvalidInn -> resources.getString(R.string.identification_fns_error_invalid_inn)
            is FnsFailure.InitError -> resources.getString(R.string.identification_fns_error_init)
            is FnsFailure.SubmitError -> resources.getString(R.string.identification_fns_error_submit)
            else -> super.getFailureMessage(failure)
        }
    }
}
