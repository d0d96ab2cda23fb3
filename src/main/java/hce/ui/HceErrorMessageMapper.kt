/*
 * Turns HCE-related failures and core errors into user-facing strings from resources.
 * GenericFailure instances are matched against specific result types by describeApiFailure, and
 * everything else falls back to the parent provider. Core errors are mapped separately by
 * describeCoreError.
 */
package hce.ui

import android.content.res.Resources
import api.error.Failure2
import api.error.GenericFailure
import app.common.messages.ResourceFailureMessageProvider
import datetime.DateTime
import app.datetime.format.DateFormatter
import cardorder.ProcessResult
import extensions.isSameDay
import io.you.money.R
import pin.card.PinChangeState
import ru.quasano.money.core.errors.Error

internal class HceErrorMessageMapper(resources: Resources) : ResourceFailureMessageProvider(resources) {

    private val messageResources: Resources = resources

    /**
     * Only GenericFailure takes the local path; any other failure uses the inherited resource
     * mapping.
     */
    override fun getFailureMessage(failure: Failure2): CharSequence {
        return if (failure is GenericFailure) {
            describeApiFailure(failure)
        } else {
            super.getFailureMessage(failure)
        }
    }

    /**
     * Only LIMIT_EXCEEDED gets its own contactless message; null and every other error give the
     * technical-error text.
     */
    fun describeCoreError(error: Error?): CharSequence {
        return if (error == Error.LIMIT_EXCEEDED) {
            messageResources.getString(R.string.error_code_limit_exceeded_contactless)
        } else {
            messageResources.getString(R.string.error_code_technical_error)
        }
    }

    /**
     * Checks the subtypes in order and returns the string for the first match; unmatched failures
     * get the technical-error text.
     */
    private fun describeApiFailure(failure: Failure2): CharSequence {
        return if (failure is ProcessResult.Success) {
            messageResources.getString(R.string.hce_order_error_exist)
        } else if (failure is ProcessResult.Cancelled) {
            messageResources.getString(R.string.hce_order_error_unknown)
        } else if (failure is PinChangeState.PinChangeFailure) {
            val now = DateTime.now()
            val todayResId = R.string.cards_act_card_pin_time_not_yet_today_after_message
            val notTodayResId = R.string.cards_act_card_pin_time_not_yet_tomorrow_message
            messageResources.getString(
                if (now.isSameDay(failure.time)) {
                    todayResId
                } else {
                    notTodayResId
                },
                DateFormatter.format(failure.time, DateFormatter.timeFormat)
            )
        } else {
            messageResources.getString(R.string.error_code_technical_error)
        }
    }
}
