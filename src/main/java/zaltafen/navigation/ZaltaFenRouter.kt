/*
 * Outbound navigation for the identification flow: intents for the app and its settings, opening a
 * URL, and opening another app by package. It also provides three activity result contracts. The
 * address contract takes no input and may return null, the additional data one returns a string
 * map or null, and the confirmation one returns an Int.
 */
package zaltafen.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import ru.quasano.money.zaltaFen.identification.domain.AdditionalDataShowcaseActivityData
import ru.quasano.money.zaltaFen.identification.domain.AppendAddressActivityResult
import ru.quasano.money.zaltaFen.identification.domain.PrepareConfirmationActivityData

interface ZaltaFenRouter {

    fun createAppIntent(context: Context): Intent

    fun createSettingsIntent(context: Context): Intent

    fun openUrl(context: Context, url: String)

    /**
     * Errors are delivered through onError as an Exception rather than through a return value.
     */
    fun openAppByPackage(fragment: Fragment, packageName: String, onError: (Exception) -> Unit)

    val appendAddressContract: ActivityResultContract<Unit, AppendAddressActivityResult?>

    val additionalDataContract: ActivityResultContract<AdditionalDataShowcaseActivityData, Map<String, String>?>

    val prepareConfirmationContract: ActivityResultContract<PrepareConfirmationActivityData, Int>
}
