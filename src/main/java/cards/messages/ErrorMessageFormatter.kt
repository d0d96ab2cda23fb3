package cards.messages

import android.content.res.Resources
import api.error.Failure2
import app.common.messages.ResourceFailureMessageProvider
import app.datetime.format.DateFormatter
import datetime.DateTime
import extensions.isSameDay
import pin.card.PinChangeState
import valrinia.R

/**
 * Failure texts of the card info screen: a PIN change refused until a later moment names that
 * moment; every other failure gets the text of the base provider.
 */
class ErrorMessageFormatter(resources: Resources) : ResourceFailureMessageProvider(resources) {

    private val messageResources: Resources = resources

    fun formatFailure(failure: Failure2): CharSequence {
        return if (failure is PinChangeState.PinChangeFailure) {
            // The "today" wording is used when the PIN can be changed again later on the current
            // day, the "tomorrow" wording otherwise; both take the time of day as argument.
            messageResources.getString(
                if (DateTime.now().isSameDay(failure.time)) {
                    R.string.cards_act_card_pin_time_not_yet_today_after_message
                } else {
                    R.string.cards_act_card_pin_time_not_yet_tomorrow_message
                },
                DateFormatter.format(failure.time, DateFormatter.timeFormat)
            )
        } else {
            getFailureMessage(failure)
        }
    }
}
