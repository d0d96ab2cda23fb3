/*
 * Drives the detail screen for one saved loyalty card, chosen by cardId under the current account.
 * Loading reads the card from the repository, maps it through loyaltyCardViewMapper and shows it,
 * or shows a failure message. Removal closes the screen on success. Each problem report sends a
 * problem event, raises the stored card's rejectedCount and asks the view for the empty card
 * state. Every repository call reads accountProvider.account with !!, so each of these actions
 * throws if no account is set.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails

import account.AccountProvider
import api.result.Outcome
import app.common.action.Runners
import app.common.messages.FailureMessageProvider
import carddetails.LoyaltyCardDetailsPresenter
import loyalty.cards.repository.PrideRelRepository
import loyalty.view.LoyaltyCardDetailsView
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.IntParameter
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.loyalty.cards.analytics.CardRejection
import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity
import ru.quasano.money.loyalty.cards.model.LoyaltyCardViewEntity

class SavedCardDetailsPresenter(
    view: LoyaltyCardDetailsView,
    private val cardId: String,
    private val loyaltyCardRepository: PrideRelRepository,
    private val accountProvider: AccountProvider,
    private val loyaltyCardViewMapper: (LoyaltyCardExtendedEntity) -> LoyaltyCardViewEntity,
    private val errorMessageRepository: FailureMessageProvider,
    private val sendAnalytics: (AnalyticsEvent) -> Unit,
    executors: Runners
) : AbstractProgressPresenter<LoyaltyCardDetailsView>(executors, view), LoyaltyCardDetailsPresenter {

    /**
     * Reads the card, then stores a copy with rejectedCount one higher through addCard: a stored
     * count of 2 is written back as 3. The mapped copy is then shown. If getCard does not succeed,
     * nothing is written or shown. The callers ask for showCardEmpty outside this block, so which
     * of the two view calls comes last depends on when the block runs.
     */
    private fun incrementCardRejectedCount() {
        backgroundExecutor {
            val account = accountProvider.account!!
            val cardResult = loyaltyCardRepository.getCard(account.accountNumber, cardId)
            if (cardResult is Outcome.Success) {
                val newEntity = cardResult.value.copy(rejectedCount = cardResult.value.rejectedCount + 1)
                loyaltyCardRepository.addCard(account.accountNumber, newEntity)
                val viewEntity = loyaltyCardViewMapper(newEntity)
                onView { showCard(viewEntity) }
            }
        }
    }

    /**
     * A card without merchantTitle is reported as "custom" with its own title as merchantName. A
     * card with merchantTitle "Shop" is reported as "preset" with merchantName "Shop".
     */
    private fun sendCardEvent(card: LoyaltyCardExtendedEntity, action: String) {
        sendAnalytics(
            AnalyticsEvent(action)
                .addParameter(
                    StringParameter(
                        "type",
                        if (card.merchantTitle == null) {
                            "custom"
                        } else {
                            "preset"
                        }
                    )
                )
                .addParameter(StringParameter("merchantName", card.merchantTitle ?: card.title))
        )
    }

    /**
     * The event carries the rejection's message text as messageName and its integer code as type.
     */
    private fun sendProblemEvent(cardRejection: CardRejection) {
        sendAnalytics(
            AnalyticsEvent("sendProblemWithCard")
                .addParameter(StringParameter("messageName", cardRejection.message))
                .addParameter(IntParameter("type", cardRejection.type))
        )
    }

    override fun confirmRemoveCard() {
        runWithProgress {
            val account = accountProvider.account!!
            // The card is read before removeCard so the removal event can describe it. A failed
            // read does not stop the removal; it only skips the event.
            val cardResult = loyaltyCardRepository.getCard(account.accountNumber, cardId)
            val removeCardResult = loyaltyCardRepository.removeCard(account.accountNumber, cardId)
            // Any Outcome that is neither Success nor Failure leaves the view unchanged.
            if (removeCardResult is Outcome.Success) {
                onView { close() }
                if (cardResult is Outcome.Success) {
                    sendCardEvent(cardResult.value, "removeLoyaltyCard")
                }
            } else if (removeCardResult is Outcome.Failure) {
                val message = errorMessageRepository.getFailureMessage(removeCardResult.error)
                onView { showError(message) }
            }
        }
    }

    override fun shopRejectProblem() {
        sendProblemEvent(CardRejection.SHOP_ISSUE)
        incrementCardRejectedCount()
        onView { showCardEmpty() }
    }

    override fun otherProblem() {
        sendProblemEvent(CardRejection.OTHER_ISSUE)
        incrementCardRejectedCount()
        onView { showCardEmpty() }
    }

    /**
     * On success the card is shown first, then the "LoyaltyCard" view event is sent. On failure
     * only the error message is shown, and no event is sent.
     */
    override fun loadCard() {
        backgroundExecutor {
            val account = accountProvider.account!!
            val cardResult = loyaltyCardRepository.getCard(account.accountNumber, cardId)
            if (cardResult is Outcome.Success) {
                val viewEntity = loyaltyCardViewMapper(cardResult.value)
                onView { showCard(viewEntity) }
                sendCardEvent(cardResult.value, "LoyaltyCard")
            } else if (cardResult is Outcome.Failure) {
                val message = errorMessageRepository.getFailureMessage(cardResult.error)
                onView { showError(message) }
            }
        }
    }

    override fun onQrScannerClick() {
        sendAnalytics(
            AnalyticsEvent("loyaltyCard.tapOnQr")
        )
        // Tapping the QR scanner only logs the tap and opens the scanner; no card data is read here.
        onView { openQrScanner() }
    }

    /**
     * Follows the same event, increment and empty-state order as the shop and other problem
     * handlers; only the CardRejection value differs.
     */
    override fun barcodeProblem() {
        sendProblemEvent(CardRejection.BARCODE_ISSUE)
        incrementCardRejectedCount()
        onView { showCardEmpty() }
    }
}
