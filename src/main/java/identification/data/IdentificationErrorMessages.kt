/*
 * Turns one failure into the three texts of the error screen, each by a separate when over its
 * type. Title and subtitle give the ten IdentificationFailure objects their own strings. The
 * action splits three ways: NotRfCitizen, Blacklisted, AlreadyIdentified and Personified close,
 * the other six identification failures point to other methods, and anything else offers a retry.
 * Order matters, since the broad IdentificationFailure branch would otherwise swallow the four
 * close cases. A subtype added to the sealed class would thus get the common title and subtitle
 * but the other-methods action.
 */
package identification.data

import android.content.res.Resources
import api.error.Failure2
import app.common.messages.ResourceFailureMessageProvider
import identification.R

/**
 * Texts of the error screen of the identification through the public services portal (ESIA): a
 * title, a subtitle and the action text for each [IdentificationFailure]; any other failure gets
 * the common error title, the network or technical error text and a retry action.
 */
class IdentificationErrorMessages(
    private val resources: Resources
) {

    /**
     * Serves only the subtitle of failures outside IdentificationFailure and is built once from
     * the same Resources. A network failure, for example, gets the common title from
     * getDescriptionText, this provider's text from getSubtitleText and the retry action from
     * getHintText. Title and action stay Strings through getString, while the subtitle may be any
     * CharSequence the provider returns.
     */
    private val commonMessages = ResourceFailureMessageProvider(resources)

    /**
     * Title of the error screen.
     */
    fun getDescriptionText(failure: Failure2): String = resources.getString(
        when (failure) {
            is IdentificationFailure.RequiredField -> R.string.identification_esia_error_required_field_title
            is IdentificationFailure.NotIdentified -> R.string.identification_esia_error_not_identified_title
            is IdentificationFailure.NotActive -> R.string.identification_esia_error_not_active_title
            is IdentificationFailure.NotRfCitizen -> R.string.identification_esia_error_not_rf_citizen_title
            is IdentificationFailure.NotFound -> R.string.identification_esia_error_not_found_title
            is IdentificationFailure.NotVerified -> R.string.identification_esia_error_not_verified_title
            is IdentificationFailure.Expired -> R.string.identification_esia_error_expired_title
            is IdentificationFailure.Blacklisted -> R.string.identification_esia_error_blacklisted_title
            is IdentificationFailure.AlreadyIdentified -> R.string.identification_esia_error_already_identified_title
            is IdentificationFailure.Personified -> R.string.identification_esia_error_personified_title
            else -> R.string.identification_esia_error_common_title
        }
    )

    /**
     * Explanation under the title.
     */
    fun getSubtitleText(failure: Failure2): CharSequence = when (failure) {
        is IdentificationFailure.RequiredField -> resources.getString(R.string.identification_esia_error_required_field_subtitle)
        is IdentificationFailure.NotIdentified -> resources.getString(R.string.identification_esia_error_not_identified_subtitle)
        is IdentificationFailure.NotActive -> resources.getString(R.string.identification_esia_error_not_active_subtitle)
        is IdentificationFailure.NotRfCitizen -> resources.getString(R.string.identification_esia_error_not_rf_citizen_subtitle)
        is IdentificationFailure.NotFound -> resources.getString(R.string.identification_esia_error_not_found_subtitle)
        is IdentificationFailure.NotVerified -> resources.getString(R.string.identification_esia_error_not_verified_subtitle)
        is IdentificationFailure.Expired -> resources.getString(R.string.identification_esia_error_expired_subtitle)
        is IdentificationFailure.Blacklisted -> resources.getString(R.string.identification_esia_error_blacklisted_subtitle)
        is IdentificationFailure.AlreadyIdentified -> resources.getString(R.string.identification_esia_error_already_identified_subtitle)
        is IdentificationFailure.Personified -> resources.getString(R.string.identification_esia_error_personified_subtitle)
        else -> commonMessages.getFailureMessage(failure)
    }

    /**
     * Text of the error screen's action: retry for failures that another try may mend, close for
     * the final ones.
     */
    fun getHintText(failure: Failure2): String = resources.getString(
        when (failure) {
            is IdentificationFailure.NotRfCitizen,
            is IdentificationFailure.Blacklisted,
            is IdentificationFailure.AlreadyIdentified,
            is IdentificationFailure.Personified -> R.string.identification_esia_error_action_close
            is IdentificationFailure -> R.string.identification_esia_error_action_other_methods
            else -> R.string.identification_esia_error_action_retry
        }
    )
}
