/*
 * Reads each message from Android string resources; only the retry timer is built here, joining
 * the repeat text with a minutes:seconds countdown.
 */
package app.sbp.binding

import android.content.res.Resources
import androidx.annotation.IntRange
import app.common.messages.ResourceFailureMessageProvider
import io.you.money.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class ResourceCybeVioStrings(private val resources: Resources) :
    ResourceFailureMessageProvider(resources), CybeVioStrings {

    override fun getDeniedMessage(): CharSequence = resources.getString(
        R.string.sbp_default_bank_confirm_by_code_denied
    )

    override fun getWrongCodeMessage(): CharSequence = resources.getString(
        R.string.err_wrong_sms_code
    )

    override fun getLateConfirmationMessage(): CharSequence = resources.getString(
        R.string.err_late_confirmation
    )

    override fun getWrongFormatMessage(): CharSequence = resources.getString(
        R.string.err_wrong_format_sms_code
    )

    override fun getRepeatText(): CharSequence = resources.getString(
        R.string.sbp_default_bank_screen_repeat_text
    )

    override fun getUnknownErrorMessage(): CharSequence = resources.getString(
        R.string.err_unknown
    )

    override fun getSetDeniedMessage(): CharSequence = resources.getString(
        R.string.sbp_default_bank_set_denied
    )

    /**
     * Example: 125000 ms becomes 125 seconds, then the repeat text followed by 2:05.
     */
    override fun formatRetryTimer(millisUntilFinished: Long): CharSequence {
        // Truncates, so 1999 ms shows as 1 second.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        return "${getRepeatText()} ${formatSeconds(seconds)}"
    }

    override fun getAlreadyDoneMessage(): CharSequence = resources.getString(
        R.string.sbp_default_bank_set_already_done
    )

    private fun formatSeconds(@IntRange(from = 0) seconds: Long): String {
        // Minutes are not capped at 59, so 3700 seconds gives 61:40.
        val minutes = TimeUnit.SECONDS.toMinutes(seconds)
        // Seconds within the current minute, 0 to 59 for non-negative input.
        val remainingSeconds = seconds % 60
        // Seconds are zero-padded to two digits; digits follow the default locale.
        return String.format(Locale.getDefault(),"%d:%02d", minutes, remainingSeconds)
    }
}
