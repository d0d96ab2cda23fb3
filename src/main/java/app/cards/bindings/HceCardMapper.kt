/*
 * Builds the single list item shown for a contactless (HCE) card. Its subtitle, value text and
 * alert flag all depend on the reissue preference. getSubtitle, getActionTitle and
 * isActionRequired each read that preference again, so one createCardItem call reads it several
 * times.
 */
package app.cards.bindings

import android.content.Context
import account.prefs.AppPreferences
import app.cards.navigation.CardNavigator
import app.cards.presentation.InternalCardItem
import app.cards.presentation.ContactlessPaymentStatus
import app.contactless.card.ContactlessCardData
import app.contactless.card.ContactlessCardRepository
import app.datetime.format.DeviceUtils
import valrinia.DrawableRes2
import valrinia.R
import ru.quasano.money.cards.entity.CardBrand
import ru.quasano.money.cards.entity.CardItemType
import ru.quasano.money.cards.entity.CardType

class HceCardMapper(
        private val prefs: AppPreferences,
        private val mcbpHceService: ContactlessCardRepository,
        private val integration: CardNavigator,
) {

    /**
     * Puts two middle dots and two spaces in front of whatever the navigator formats from the PAN
     * fragment.
     */
    private fun maskPan(panFragment: String): String {
        return "\u00b7\u00b7  " + integration.formatCardNumber(panFragment)
    }

    private fun isActionRequired(context: Context,
                                 value: ContactlessCardData,
                                 appContaclessPaymentStatus: ContactlessPaymentStatus): Boolean
    {
        // True when the card is shown but the repository is unavailable or NFC is off, when a
        // reissue is required, or when the payment status is anything other than Declined. So with
        // Declined and no reissue, only the first condition can raise the alert.
        return (integration.showContactlessCard(context,
               value) && (!mcbpHceService.isAvailable || !DeviceUtils.isNfcEnabled(context))) ||
                        isIssueRequired() || (appContaclessPaymentStatus !=
                        ContactlessPaymentStatus.Declined)
    }

    private fun isIssueRequired(): Boolean = prefs.hceResetRequiredPreference().value

    private fun getSubtitle(context: Context, value: ContactlessCardData): String {
        // A required reissue wins. Otherwise the other-brand subtitle is kept only for brands that
        // are neither MasterCard nor Visa, including a null brand, and those two brands get the
        // empty string.
        return if (isIssueRequired()) context.resources.getString(R.string.hce_card_reissue_required_subtitle)
        else {
            context.getString(R.string.hce_card_other_brand_subtitle).takeIf {
                value.bankCardInfo.cardBrand?.code != CardBrand.MASTER_CARD.value &&
                        value.bankCardInfo.cardBrand?.code != CardBrand.VISA.value
            }
        } ?: ""
    }

    /**
     * Shows the issue action label while a reissue is required, and the masked PAN otherwise.
     */
    private fun getActionTitle(context: Context, value: ContactlessCardData): String =
            if (isIssueRequired()) context.resources.getString(R.string.cards_hce_card_issue_action)
            else maskPan(value.bankCardInfo.mcbpCard.panFragment)

    fun createCardItem(
            context: Context,
            value: ContactlessCardData,
            appContaclessPaymentStatus: ContactlessPaymentStatus,
    ): InternalCardItem {
        return InternalCardItem(
                type = CardItemType.HCE_CARD,
                cardType = CardType.HCE,
                title = context.getString(R.string.cards_hce_card_name_list),
                description = getSubtitle(context, value),
                imageResource = DrawableRes2.ic_card_hce,
                image = null,
                actionName = null,
                isAlertNeed = isActionRequired(context, value, appContaclessPaymentStatus),
                value = getActionTitle(context, value),
                isMultiCurrencyCard = value.isMultiCurrencyCard,
                frontImage = null,
                state = null,
                appContaclessPaymentStatus = appContaclessPaymentStatus,
        )

    }

}
