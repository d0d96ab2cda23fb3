/*
 * Implements ZaltaFenRouter by handing every call to an app-level helper. Intents come from the
 * chat and wallet factory functions, URLs open through UrlOpener, apps open by package name
 * through FragmentEffectExtensions, and the result contracts are the app's own contract classes.
 */
package app.presenter

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.chat.createIntent
import app.fragment.FragmentEffectExtensions
import app.resources.third.UrlOpener
import app.zaltafen.activityresult.AppendAddressContract
import app.zaltafen.activityresult.PrepareConfirmationContract
import app.zaltafen.activityresult.ZaltaFenAdditionalDataContract
import ru.quasano.money.zaltaFen.identification.domain.AdditionalDataShowcaseActivityData
import ru.quasano.money.zaltaFen.identification.domain.AppendAddressActivityResult
import ru.quasano.money.zaltaFen.identification.domain.PrepareConfirmationActivityData
import ru.quasano.money.view.WalletActivity
import zaltafen.navigation.ZaltaFenRouter

class ZaltaFenNavigator(
    private val webManager: UrlOpener,
) : ZaltaFenRouter {

    override fun createAppIntent(context: Context): Intent = createIntent(context)

    override fun openUrl(context: Context, url: String) {
        webManager.openDefault(context, url)
    }

    /**
     * Each contract getter builds a new instance on every read, so every caller gets its own
     * contract object; this one yields a string map or null.
     */
    override val additionalDataContract: ActivityResultContract<AdditionalDataShowcaseActivityData, Map<String, String>?>
        get() = ZaltaFenAdditionalDataContract()

    override val prepareConfirmationContract: ActivityResultContract<PrepareConfirmationActivityData, Int>
        get() = PrepareConfirmationContract()

    override val appendAddressContract: ActivityResultContract<Unit, AppendAddressActivityResult?>
        get() = AppendAddressContract()

    override fun createSettingsIntent(context: Context): Intent = WalletActivity.createIntent(context)

    /**
     * onError is passed unchanged to the fragment helper, which decides when to call it.
     */
    override fun openAppByPackage(fragment: Fragment, packageName: String, onError: (Exception) -> Unit) {
        FragmentEffectExtensions.openAppByPackage(fragment, packageName, onError)
    }
}
