/*
 * Implements ErrorMessageProvider by looking up each error text in Android string resources. The
 * lookup runs on every call, so nothing is cached here.
 */
package createinvoice

import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import io.you.money.R

@StabilityInferred(parameters = 0)
class ResourceErrorMessageProvider(
    private val resources: Resources
) : ErrorMessageProvider {

    override fun getNetworkErrorText(): CharSequence {
        return resources.getString(R.string.error_code_network_not_available)
    }

    override fun getTechnicalErrorText(): CharSequence {
        return resources.getString(R.string.error_code_technical_error)
    }
}
