/*
 * Runs a loyalty card editor screen. The card being edited lives in the TempCardStore: view
 * callbacks for name, number and barcode copy it with one field changed and echo the value back to
 * the view. Loading a template or an existing card, and creating a new card on close, run on the
 * background executor and report results or failure messages through onView. After each change,
 * validateSaveButton recomputes whether saving is allowed.
 */
package ru.quasano.money.loyalty.cards.cardEditor

import account.AccountProvider
import app.common.action.Runners
import cardeditor.cardNumberRegex
import cardeditor.CardEditorStrings
import cardeditor.CardEditorView
import cardeditor.TempCardStore
import teldazo.LoyaltyCardState
import teldazo.LoyaltyCardStateEntity
import app.common.messages.FailureMessageProvider
import loyalty.cards.repository.PrideRelRepository
import api.result.Outcome
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity

class CardEditorPresenter(
    view: CardEditorView,
    executors: Runners,
    private val state: TempCardStore,
    private val cardsRepository: PrideRelRepository,
    private val accountProvider: AccountProvider,
    private val errorMessageRepository: FailureMessageProvider,
    private val resourceManager: CardEditorStrings,
    private val sendAnalytics: (AnalyticsEvent) -> Unit,
    private val referer: String?
) : AbstractProgressPresenter<CardEditorView>(executors, view),
    cardeditor.CardEditorPresenter {

    private fun createCard(accountNumber: String) {
        val state = this.cardState
        // Nothing is created unless there is a title or both slug and templateId. For example, a
        // card with only a number and no title is dropped with no error shown.
        if (state.title == null && (state.slug == null || state.templateId == null)) {
            return
        }

        // An empty barcode string is sent as null, so the repository gets either real content or
        // none.
        val barcode = state.barcodeContent?.takeIf { it.isNotEmpty() }
        // Both slug and templateId make a merchant card; anything else becomes an unknown card.
        // The guard above ensures title is non-null on that branch, so the !! there cannot throw.
        val card = if (state.slug != null && state.templateId != null) {
            LoyaltyCardState.MerchantCard(
                slug = state.slug,
                templateId = state.templateId,
                number = state.number,
                cardTitle = state.title,
                barcodeBinary = state.barcodeBinary,
                barcodeContent = barcode,
                barcodeType = state.barcodeType
            )
        } else {
            LoyaltyCardState.UnknownCard(
                cardTitle = state.title!!,
                number = state.number,
                barcodeType = state.barcodeType,
                barcodeBinary = state.barcodeBinary,
                barcodeContent = barcode
            )
        }
        val result = cardsRepository.createCardLink(accountNumber, card)
        // On success, the created card's id goes to showCardId inside onView, and an add-card
        // analytics event follows.
        if (result is Outcome.Success) {
            onView {
                showCardId(result.value)
            }
            // The type is "preset" when partnerName is known and "custom" otherwise. merchantName
            // falls back from partnerName to title to "".
            sendAnalytics(
                AnalyticsEvent("addLoyaltyCard")
                    .addParameter(
                        StringParameter(
                            "type",
                            if (state.partnerName == null) "custom" else "preset"
                        )
                    )
                    .addParameter(
                        StringParameter(
                            "merchantName",
                            state.partnerName ?: state.title ?: ""
                        )
                    )
                    .apply {
                        // The referer parameter is added only when one was given to the presenter.
                        referer?.let { addParameter(StringParameter("referer", it)) }
                    }
            )
        } else if (result is Outcome.Failure) {
            onView { showError(errorMessageRepository.getFailureMessage(result.error)) }
        }
    }

    private fun applyLoyaltyCard(loyaltyCard: LoyaltyCardExtendedEntity) {
        val currentState = this.cardState
        // The loaded card replaces local state, except that a zero rejectedCount keeps the local
        // count. For example, local 2 and loaded 0 give 2; loaded 3 gives 3.
        cardState = loyaltyCard.toModel(
            if (loyaltyCard.rejectedCount != 0) {
                loyaltyCard.rejectedCount
            } else {
                currentState.rejectedCount
            }
        )
    }

    /**
     * Save is enabled only when the title is 1 to 250 characters, the number is empty or matches
     * cardNumberRegex, and the barcode is empty or 4 to 250 characters. For example, title "Shop",
     * no number and barcode "123" is disabled because the barcode is too short.
     */
    private fun validateSaveButton() {
        val card = this.cardState
        val isCorrectTitle =
            (card.title != null && card.title.length in TITLE_MIN_LEN..TITLE_MAX_LEN)
        val number = card.number
        val emptyNumber = number.isNullOrEmpty()
        val isCorrectNumber = number.isNullOrEmpty() || cardNumberRegex.matches(number)
        val bcContent = card.barcodeContent
        val emptyBcContent = bcContent.isNullOrEmpty()
        val isCorrectBcContent =
            bcContent.isNullOrEmpty() ||
                (bcContent.length in BARCODE_MIN_LEN..BARCODE_MAX_LEN)
        // a card needs at least a number or a barcode
        onView {
            setSaveEnabled(
                isCorrectTitle &&
                    isCorrectNumber &&
                    isCorrectBcContent &&
                    !(emptyNumber && emptyBcContent)
            )
        }
    }

    // card being edited, kept in the shared store
    private var cardState: LoyaltyCardStateEntity
        get() = state.tempCard
        set(value) {
            // Reads and writes go straight to state.tempCard, so the presenter holds no copy of
            // its own that could go stale.
            state.tempCard = value
        }

    override fun showBarcode(barcode: Barcode?) {
        // A null barcode leaves state untouched and skips validation.
        if (barcode == null) {
            return
        }
        cardState = cardState.copy(barcodeContent = barcode.value, barcodeType = barcode.type)
        // The scanned value is stored as barcode content but displayed through the view's card
        // number field.
        onView { showCardNumber(barcode.value) }
        validateSaveButton()
    }

    override fun showBarcodeValue(barcodeValue: String) {
        cardState = cardState.copy(barcodeContent = barcodeValue)
        onView { showCardNumber(barcodeValue) }
        validateSaveButton()
    }

    override fun showTemplate(
        partnerId: String?,
        templateId: String?,
        barcode: Barcode?
    ) {
        val text = resourceManager.addButtonText
        onView { showText(text) }
        // The template is fetched only when both ids are present; otherwise the current state is
        // just displayed.
        if (partnerId != null && templateId != null) {
            backgroundExecutor {
                val result = cardsRepository.addCardFromBarcode(
                    slug = partnerId,
                    templateId = templateId,
                    barcode = barcode
                )

                if (result is Outcome.Success) {
                    // The fetched state replaces the whole temp card, including any edits made
                    // while the request was running.
                    cardState = result.value
                    showState()
                } else if (result is Outcome.Failure) {
                    onView { showError(errorMessageRepository.getFailureMessage(result.error)) }
                }
                // This runs after either outcome, so the button matches whatever state is now
                // stored.
                validateSaveButton()
            }
        } else {
            showState()
        }
    }

    override fun showCardName(name: String) {
        cardState = cardState.copy(title = name)
        // The editable name field is refreshed only for non-merchant cards, while the partner name
        // label always is.
        if (cardState.slug == null || cardState.templateId == null) {
            onView { showCardName(name) }
        }
        onView { showCardPartnerName(name) }
        validateSaveButton()
    }

    private fun showState() {
        val state = this.cardState
        // The heading falls back from title to partnerName to newCardTitle. For example, a null
        // title and partnerName "X" show "X".
        val title = state.title ?: state.partnerName ?: resourceManager.newCardTitle
        val cardName = state.title ?: ""

        state.title?.let { cardTitle ->
            onView { showCardPartnerName(cardTitle) }
        }

        // Merchant cards show their cover image if one is set; other cards show the editable name,
        // blank when there is no title.
        if (state.slug != null && state.templateId != null) {
            state.cover?.let { cover ->
                onView { showCardImage(cover) }
            }
        } else {
            onView { showCardName(cardName) }
        }
        state.number?.let { number ->
            onView { showNumberHint(number) }
        }
        state.barcodeContent?.let { bcContent ->
            onView { showCardNumber(bcContent) }
        }
        onView { showTitle(title) }
    }

    override fun showCardId(cardId: String) {
        val text = resourceManager.editButtonText
        onView { showText(text) }
        backgroundExecutor {
            // This needs a signed-in account; a null account throws inside the background task.
            val result = cardsRepository.getCard(accountProvider.account!!.accountNumber, cardId)
            if (result is Outcome.Success) {
                applyLoyaltyCard(result.value)
                showState()
            } else if (result is Outcome.Failure) {
                onView { showError(errorMessageRepository.getFailureMessage(result.error)) }
            }
            validateSaveButton()
        }
    }

    override fun close() {
        backgroundExecutor {
            val account = accountProvider.account!!
            // Only cards marked new are created here; an existing card is not sent anywhere on
            // close.
            if (cardState.isNew) {
                createCard(account.accountNumber)
            }
        }
    }

    override fun showCardNumber(number: String) {
        cardState = cardState.copy(number = number)
        onView { showNumberHint(number) }
        validateSaveButton()
    }

    companion object {
        /**
         * Both bounds are inclusive, as they are used in ranges by validateSaveButton.
         */
        private const val TITLE_MIN_LEN = 1
        private const val TITLE_MAX_LEN = 250

        private const val BARCODE_MIN_LEN = 4
        private const val BARCODE_MAX_LEN = 250
    }
}
