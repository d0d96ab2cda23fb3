/*
 * Declares the navigation services that onboarding delegates to the host app. These include
 * building intents for the app's screens, opening help and URLs, supplying promo items and masking
 * card numbers. Implementations decide the targets.
 */
package app.onboarding

import android.content.Context
import android.content.Intent
import ru.quasano.money.onboarding.main.adapter.PromoItem

interface OnboardingNavigator {

    /**
     * Id of the user's virtual card, or null when there is none; blocks on the cards call.
     */
    fun getSupportUrl(): String?

    fun getPromoItems(): List<PromoItem>

    fun createCardsIntent(context: Context): Intent

    fun createOnboardingIntent(context: Context): Intent

    fun openHelp(context: Context)

    fun createLoginIntent(context: Context): Intent

    fun createCardIntent(context: Context, cardId: String): Intent

    fun createPromoIntent(context: Context): Intent

    fun createLoyaltyIntent(context: Context): Intent

    /**
     * Accepts a missing intent and may return null, so callers handle both a null argument and a
     * null result; the same holds for getIntentUrl.
     */
    fun getIntentTitle(intent: Intent?): String?

    fun createSettingsIntent(context: Context): Intent

    fun createSupportIntent(context: Context): Intent

    fun getIntentUrl(intent: Intent?): String?

    fun openUrl(context: Context, url: String)

    fun openExternalUrl(context: Context, url: String)

    fun maskCardNumber(cardNumber: String): String
}
