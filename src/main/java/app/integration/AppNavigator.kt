/*
 * Adapts the OfferNavigator contract to this app's own screens and services. Its intent getters
 * build activity intents, openUrl hands links to the UrlOpener, close sends an internal broadcast,
 * and finish asks for a rating prompt. Activity results go to CategoryActionHelper. Nullable
 * parameters are forced with !!, so a null context, activity, URL or card id throws
 * NullPointerException.
 */
package app.integration

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.navigation4.OfferNavigator
import app.resources.third.UrlOpener
import account.AccountProvider
import analytics4.AnalyticsListener
import ru.quasano.money.App
import ru.quasano.money.CategoryActionHelper
import ru.quasano.money.bills.presentation.BillBarcodeScannerActivity
import ru.quasano.money.loyalty.cards.LoyaltyCardActivity
import ru.quasano.money.rateme.RateMeLocation
import rateme.ui.RateMeController
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ui.theme.ThemeRepository

/**
 * The three constructor dependencies are kept for the object's lifetime, and profiler is used only
 * when forwarding activity results.
 */
internal class AppNavigator(
        private val webManager: UrlOpener,
        private val rateMePrefs: RateMeController,
        private val profiler: YooProfiler
) : OfferNavigator {

    override fun getCardsIntent(context: Context?): Intent {
       // Returns the bill barcode scanner screen.
       return BillBarcodeScannerActivity.createIntent(context!!)
    }

    override fun openUrl(activity: Activity?, url: String?) {
        // Activity and url are both forced non-null before the opener runs.
        webManager.openExternal(activity!!, url!!)
    }

    override fun getSettingsIntent(context: Context?): Intent {
        return LoyaltyCardActivity.createOnboardingIntent(context!!)
    }

    override fun close() {
        // Instead of releasing anything, close broadcasts a refresh action for the loyalty cards
        // widget inside the app.
        App.broadcastInternally(Intent("ru.quasano.money.action.REFRESH_LOYALTY_CARDS_WIDGET"))
    }

    override fun getStartIntent(context: Context?, startSourceOrdinal: Int): Intent {
        // The ordinal is passed through unchanged as a named argument.
        return LoyaltyCardActivity.createIntent(context!!, startSourceOrdinal = startSourceOrdinal)
    }

    override fun finish() {
        // Asks the rating controller to prompt at the location for a loyalty card added
        // successfully.
        rateMePrefs.show(RateMeLocation.SUCCESS_ADD_LOYALTY)
    }

    override fun getCardIntent(context: Context?, cardId: String?): Intent {
        return LoyaltyCardActivity.createCardIntent(context!!, cardId!!)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, fragment: Fragment, analyticsSender: AnalyticsListener, accountProvider: AccountProvider, themeResolver: ThemeRepository) {
        // Everything is delegated, but the fragment moves to the front of the argument list.
        CategoryActionHelper.onActivityResult(fragment, requestCode, resultCode, data, profiler, analyticsSender, accountProvider, themeResolver)
    }

}
