/*
 * Launches the prepare-confirmation activity through the Activity Result API, passing on the
 * input's two flow flags, and returns the raw result code to the caller.
 */
package app.zaltafen.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.quasano.money.identification.prepareConfirmation.PrepareConfirmationActivity
import ru.quasano.money.zaltaFen.identification.domain.PrepareConfirmationActivityData

class PrepareConfirmationContract : ActivityResultContract<PrepareConfirmationActivityData,
        Int>() {
    override fun createIntent(context: Context, input: PrepareConfirmationActivityData): Intent {
        return PrepareConfirmationActivity.createIntent(
            context,
            input.isFromZaltaFenFlow,
            input.isFromRegistrationProcess
        )
    }

    /**
     * The result intent is ignored, so callers compare the returned code with Activity result
     * constants themselves.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
