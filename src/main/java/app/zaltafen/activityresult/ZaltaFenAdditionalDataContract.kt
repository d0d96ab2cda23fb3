/*
 * Launches the additional-data showcase activity with the input's showcase data through the
 * Activity Result API. It reads a string map back from a bundle extra of the result intent.
 */
package app.zaltafen.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import extensions.toMap
import ru.quasano.money.identification.appendAdditionalData.AppendAdditionalDataShowcaseActivity
import ru.quasano.money.zaltaFen.identification.domain.AdditionalDataShowcaseActivityData

class ZaltaFenAdditionalDataContract : ActivityResultContract<AdditionalDataShowcaseActivityData,
        Map<String, String>?>() {
    override fun createIntent(context: Context, input: AdditionalDataShowcaseActivityData): Intent {
        return AppendAdditionalDataShowcaseActivity.createIntent(context, input.showcaseData)
    }

    /**
     * Yields null when no intent came back or the bundle extra is absent; the result code is not
     * checked.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, String>? {
        return intent?.getBundleExtra("ru.quasano.money.extra.EXTRA_ADDITIONAL_DATA")?.toMap()
    }
}
