package identification.ui

import android.view.View
import androidx.activity.result.ActivityResult
import io.you.money.R
import ru.evtatia.sdk.gui.utils.notice.showMessageRes

/**
 * Shows on [anchor] the outcome of the personal data confirmation screen: result code 23 means
 * the data was confirmed, 24 that it was rejected. Other results show nothing.
 */
fun showConfirmationResult(result: ActivityResult, anchor: View) {
    when (result.resultCode) {
        23 -> anchor.showMessageRes(R.string.full_confirmation_confirm).show()
        24 -> anchor.showMessageRes(R.string.full_confirmation_reject).show()
    }
}
