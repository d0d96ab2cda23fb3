/*
 * Declares what the card feature needs from the rest of the app: card dialogs, Intents for other
 * screens, card number formatting and masking, card config and support contacts, contactless card
 * handling, and external links. Methods that return an Intent give the caller something to start,
 * while the open and show methods return no Intent.
 */
package app.cards.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import countries.model.CountryList
import app.common.base.FingerprintView
import app.contactless.card.ContactlessCardData
import cards.config.CardsConfigInfo
import ru.quasano.money.account.YmAccount
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.contactless.ContactlessCard

interface CardNavigator {

    /**
     * listener may be null, so a dialog can be requested without a FingerprintView.
     */
    fun showCardDialog(fragmentManager: FragmentManager, listener: FingerprintView?)

    fun openCardType(type: YmCardType)

    fun getCardTitle(context: Context): String

    fun getCardPackageInfo(): CardsConfigInfo

    fun isCardFeatureEnabled(): Boolean

    fun createCardListIntent(context: Context): Intent

    fun isMultiCurrencyEnabled(): Boolean

    /**
     * Intent of the support chat; a null initialMessage opens the chat without a prefilled message.
     */
    fun createCardMessageIntent(context: Context, initialMessage: String?): Intent

    fun openCardsHelp()

    fun clearCardSettings(context: Context)

    /**
     * Although the name mentions a settings provider, the method returns a CountryList.
     */
    fun getCardSettingsProvider(context: Context): CountryList

    fun resetCardState()

    /**
     * These three formatting methods share one signature, String to String, so the compiler cannot
     * catch a call to the wrong one.
     */
    fun formatCardNumber(cardNumber: String): String

    fun maskCardNumber(cardNumber: String): String

    fun getMaskedCardNumber(cardNumber: String): String

    fun createCardIntent(context: Context): Intent

    fun openCardUrl(context: Context, url: String)

    fun getCardSupportLabel(): String

    /**
     * referrer defaults to null, so Kotlin callers may pass only context and paymentId; Java
     * callers must supply all three, because the declaration has no JvmOverloads.
     */
    fun getOperationDetailsScreenIntent(
        context: Context, paymentId: String, referrer: String? = null
    ): Intent

    /**
     * The result is nullable, so callers must handle a missing contactless title.
     */
    fun getContactlessTitle(): String?
    fun createContactlessIntent(context: Context): Intent
    fun openContactlessUrl(context: Context, url: String)
    /**
     * Returns a Boolean instead of an Intent, so the caller learns the outcome directly.
     */
    fun showContactlessCard(context: Context, cardData: ContactlessCardData): Boolean
    /**
     * isMultiCurrencyEnable is supplied by the caller, for example from isMultiCurrencyEnabled
     * above.
     */
    fun createContactlessCardData(
        card: ContactlessCard,
        isMultiCurrencyEnable: Boolean
    ): ContactlessCardData

    fun getCodeStatus(code: String): Int

    fun getSupportPhone(): String

    /**
     * The support URL is nullable, while getSupportPhone always returns a String.
     */
    fun getSupportUrl(): String?

    fun openExternalUrl(context: Context, url: String)
    /**
     * Takes an onError callback that receives an Exception, so failures are reported through that
     * callback rather than through a return value.
     */
    fun checkPackageInstalled(fragment: Fragment, packageName: String, onError: (e: Exception) -> Unit)
    fun createAccountsIntent(context: Context): Intent
    fun createAccountIntent(context: Context, account: YmAccount): Intent
    fun createCardIssuanceIntent(context: Context, url: String, issuanceId: String): Intent
    fun createWebIntent(context: Context, url: String): Intent
}
