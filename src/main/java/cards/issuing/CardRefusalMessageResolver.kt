package cards.issuing

import android.content.res.Resources
import api.cards.CardsFailure.CardIssueRefusedFailure
import api.cards.CardsFailure.MaxCardsIssuedFailure
import api.cards.CardsFailure.TwoFactorAuthRequiredFailure
import api.cards.CardsFailure.WalletBlockedFailure
import api.error.Failure2
import api.error.GenericFailure
import api.error.TechnicalFailure2
import app.common.messages.ResourceFailureMessageProvider
import ru.quasano.money.cards.api.model.RefusalReasonType
import valrinia.StringRes2

/**
 * Chooses the user-facing text for card issue failures and falls back to the generic technical
 * error text.
 */
class CardRefusalMessageResolver(private val resources: Resources) :
    ResourceFailureMessageProvider(resources) {

    /**
     * Only two refusal reasons have their own messages; every other reason uses the generic
     * refused text.
     */
    private fun getRefusalReasonMessageId(reason: RefusalReasonType): Int {
        return when (reason) {
            RefusalReasonType.MAX_CARDS_ISSUED -> StringRes2.card_issue_max_cards_issued
            RefusalReasonType.PHONE_NOT_PRESENT -> StringRes2.card_issue_phone_not_present
            else -> StringRes2.card_issue_refused
        }
    }

    /**
     * This is reached only for GenericFailure; a failure type not listed gets the technical error
     * text.
     */
    private fun getCardsFailureMessage(failure: Failure2): CharSequence {
        val message = resources.getString(
            when (failure) {
                is WalletBlockedFailure -> StringRes2.card_issue_wallet_blocked
                is MaxCardsIssuedFailure -> StringRes2.card_issue_max_cards_issued
                is TwoFactorAuthRequiredFailure -> StringRes2.card_issue_two_factor_required
                is CardIssueRefusedFailure -> getRefusalReasonMessageId(failure.reason)
                else -> client.common.R.string.error_code_technical_error
            }
        )

        return message
    }

    /**
     * Technical failures use the base provider's message, and other non-generic failures get the
     * technical error string.
     */
    override fun getFailureMessage(failure: Failure2): CharSequence {
        return when (failure) {
            is TechnicalFailure2 -> super.getFailureMessage(failure)
            is GenericFailure -> getCardsFailureMessage(failure)
            else -> resources.getString(client.common.R.string.error_code_technical_error)
        }
    }
}
