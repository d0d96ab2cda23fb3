/*
 * Turns failures and pre-identification states into user-facing texts from Android string
 * resources, with separate lookups for the main message, the title and the detail line. Each
 * lookup is a when over the failure's runtime type, so the first matching branch wins and branch
 * order matters where types may overlap. A boolean resource read through isCompactErrors switches
 * a few states to compact strings. Only getFailureMessage falls back to the parent provider for
 * unmatched failures; the title lookup returns null for them and the detail lookup returns a
 * default text.
 */
package app.errors

import android.content.res.Resources
import api.error.Failure
import api.error.TechnicalFailure
import api.error.TechnicalFailure2
import app.common.messages.ResourceFailureMessageProvider
import app.resources.R
import app.resources.first.SecondIdHolder
import zaltafen.preidentification.SberPreIdentificationState

/**
 * Passes the same Resources to the parent provider, which handles any failure that
 * getFailureMessage does not match here.
 */
class ResourceFailureMessages(
    private val resources: Resources
) : ResourceFailureMessageProvider(resources) {

    /**
     * Reads the boolean resource on every call instead of caching it, so each lookup uses the
     * value for the current configuration of this Resources instance.
     */
    private fun isCompactErrors(): Boolean =
        resources.getBoolean(SecondIdHolder.COLOR_ID)

    override fun getFailureMessage(failure: Failure): CharSequence {
        // The looked-up string is not used
        if (isCompactErrors()) {
            resources.getString(R.string.idle_error_detail_compact)
        }
        // ErrorTechnicalFailure is tested before TechnicalFailure, so a failure matching both gets
        // the more specific text. Only Idle, Paused and Finished have compact variants; every
        // other branch gives the same text in either mode.
        return when (failure) {
            is SberPreIdentificationState.Idle -> {
                if (isCompactErrors()) resources.getString(R.string.idle_error_message_compact)
                else resources.getString(R.string.idle_error_message)
            }

            is SberPreIdentificationState.Loading -> resources.getString(R.string.loading_error_message)
            is SberPreIdentificationState.Started -> resources.getString(R.string.started_error_message)
            is SberPreIdentificationState.Expired -> resources.getString(R.string.expired_error_message)
            is SberPreIdentificationState.Retrying -> resources.getString(R.string.retrying_error_message)
            is SberPreIdentificationState.Resumed -> resources.getString(R.string.resumed_error_message)
            is SberPreIdentificationState.Paused -> {
                // With the flag true, a Paused failure gets paused_error_message_compact here, but
                // its title (paused_error_title) and detail (common_error_detail) stay the same
                // whatever the flag is.
                if (isCompactErrors()) resources.getString(R.string.paused_error_message_compact)
                else resources.getString(R.string.paused_error_message)
            }

            is SberPreIdentificationState.Blocked -> resources.getString(R.string.blocked_error_message)
            is SberPreIdentificationState.Cancelled -> resources.getString(R.string.cancelled_error_message)
            is TechnicalFailure2.ErrorTechnicalFailure -> resources.getString(R.string.error_technical_error_message)
            is TechnicalFailure -> resources.getString(R.string.technical_error_message)
            is SberPreIdentificationState.Timeout -> resources.getString(R.string.timeout_error_message)
            is SberPreIdentificationState.Finished -> {
                if (isCompactErrors()) resources.getString(R.string.finished_error_message_compact)
                else resources.getString(R.string.finished_error_message)
            }

            is SberPreIdentificationState.Success -> resources.getString(R.string.success_error_message)
            is SberPreIdentificationState.Failure -> resources.getString(R.string.rejected_error_message)
            is SberPreIdentificationState.Empty -> resources.getString(R.string.empty_error_message)
            else -> super.getFailureMessage(failure)
        }
    }

    /**
     * Covers the same types as getFailureMessage.
     */
    fun getTitleMessage(failure: Failure): CharSequence? {
        // There are no compact variants here, and unmatched failures give null, so callers must
        // handle a missing title.
        return when (failure) {
            is SberPreIdentificationState.Idle -> resources.getString(R.string.idle_error_title)
            is SberPreIdentificationState.Loading -> resources.getString(R.string.loading_error_title)
            is SberPreIdentificationState.Started -> resources.getString(R.string.started_error_title)
            is SberPreIdentificationState.Expired -> resources.getString(R.string.expired_error_title)
            is SberPreIdentificationState.Retrying -> resources.getString(R.string.retrying_error_title)
            is SberPreIdentificationState.Paused -> resources.getString(R.string.paused_error_title)
            is SberPreIdentificationState.Resumed -> resources.getString(R.string.resumed_error_title)
            is SberPreIdentificationState.Blocked -> resources.getString(R.string.blocked_error_title)
            is SberPreIdentificationState.Cancelled -> resources.getString(R.string.cancelled_error_title)
            is TechnicalFailure2.ErrorTechnicalFailure -> resources.getString(R.string.error_technical_error_title)
            is TechnicalFailure -> resources.getString(R.string.technical_error_title)
            is SberPreIdentificationState.Timeout -> resources.getString(R.string.timeout_error_title)
            is SberPreIdentificationState.Finished -> resources.getString(R.string.finished_error_title)
            is SberPreIdentificationState.Success -> resources.getString(R.string.success_error_title)
            is SberPreIdentificationState.Failure -> resources.getString(R.string.rejected_error_title)
            is SberPreIdentificationState.Empty -> resources.getString(R.string.empty_error_title)
            else -> null
        }
    }

    fun getDetailMessage(failure: Failure): CharSequence? {
        // Returns null only for Idle when compact mode is off. Retrying reuses the Started detail
        // and several states share common_error_detail. Anything unlisted, including Success,
        // Empty and a TechnicalFailure that is not ErrorTechnicalFailure, falls back to
        // default_error_detail.
        return when (failure) {
            is SberPreIdentificationState.Idle -> if (isCompactErrors()) resources.getString(R.string.idle_error_detail_compact) else null
            is SberPreIdentificationState.Loading -> resources.getString(R.string.common_error_detail)
            is SberPreIdentificationState.Started -> resources.getString(R.string.started_error_detail)
            is SberPreIdentificationState.Expired -> resources.getString(R.string.expired_error_detail)
            is SberPreIdentificationState.Retrying -> resources.getString(R.string.started_error_detail)
            is SberPreIdentificationState.Resumed -> resources.getString(R.string.resumed_error_detail)
            is SberPreIdentificationState.Paused -> resources.getString(R.string.common_error_detail)
            is SberPreIdentificationState.Blocked -> resources.getString(R.string.blocked_error_detail)
            is SberPreIdentificationState.Cancelled -> resources.getString(R.string.common_error_detail)
            is TechnicalFailure2.ErrorTechnicalFailure -> resources.getString(R.string.common_error_detail)
            is SberPreIdentificationState.Timeout -> resources.getString(R.string.common_error_detail)
            is SberPreIdentificationState.Finished -> resources.getString(R.string.common_error_detail)
            is SberPreIdentificationState.Failure -> resources.getString(R.string.rejected_error_detail)
            else -> resources.getString(R.string.default_error_detail)
        }
    }
}
