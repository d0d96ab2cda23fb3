/*
 * Declares navigation for the offers flow. It builds intents for settings, start, cards and a
 * single card. It also handles activity results using collaborators the caller passes in, opens
 * URLs, and closes or finishes.
 */
package app.navigation4

import account.AccountProvider
import analytics4.AnalyticsListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ui.theme.ThemeRepository

interface OfferNavigator {
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        fragment: Fragment,
        analyticsSender: AnalyticsListener,
        accountProvider: AccountProvider,
        themeResolver: ThemeRepository
    )

    fun getSettingsIntent(context: Context?): Intent

    /**
     * The start source arrives as a plain ordinal int rather than a typed value.
     */
    fun getStartIntent(context: Context?, startSourceOrdinal: Int): Intent

    fun getCardsIntent(context: Context?): Intent

    fun close()

    fun finish()

    fun openUrl(activity: Activity?, url: String?)

    fun getCardIntent(context: Context?, cardId: String?): Intent
}
