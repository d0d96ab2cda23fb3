/*
 * Drives a form for sending money to a bank card: it loads the user's linked cards and an optional
 * informer, then, when a card is typed in or a linked card is picked, fetches transfer options and
 * opens the transfer screen. Both entry paths go through transferOptions, which shows progress,
 * locks the inputs and profiles the device once per presenter before calling
 * requestTransferOptions. requestTransferOptions opens the transfer with the stored sessionId or
 * shows an error message, then unlocks the inputs. The entry method recorded by the action
 * handlers is reported to analytics by the subclass's trackCardEntry.
 */
package ru.quasano.money.transfers.transfer2card

import account.AccountProvider
import app.elsaro.LinkedBankCard
import app.utils.extensions.getErrorMessageRes
import app.utils.extensions.toCardModel
import talterel.toAmountHints
import cards.linked.LinkedCard
import wallet.api.services.ProfileRepository
import app.transfer.model.RecipientBankCard
import app.transfer.model.RecipientLinkedBankCard
import api.result.Outcome
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.EventParameter
import ru.quasano.money.analytics.events.parameters.PaymentFormType
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.remoteconfig.model.TransferToCardInformerConfig
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.common.action.Runners
import transfer.options.TransferApiRepository
import transfer.options.TransferRecipientParams
import transfer2card.di.TransferToCardActions
import transfer2card.di.TransferToCardView

/**
 * Presenter of the transfer to a bank card.
 *
 * @param getRecipientCardNumber       Getting the number of the recipient's card.
 * @param getCardProvider              Getting the recipient's bank.
 * @param transferApiRepository        Provider of payment options.
 * @param profileApiRepository         Provider of linked bank cards.
 * @param profiler                     SDK for device profiling.
 * @param accountProvider              Provider for the active user account.
 * @param sendAnalytics                Sender of analytics.
 * @param transferToCardInformerConfig Provider for informer settings.
 * @param referrerInfo                 Entry point information.
 * @param executors                    Task runners.
 */
abstract class TransferToCardPresenter(
    view: TransferToCardView,
    private val getRecipientCardNumber: () -> String,
    private val getCardProvider: () -> String?,
    private val transferApiRepository: TransferApiRepository,
    private val profileApiRepository: ProfileRepository,
    private val profiler: YooProfiler,
    private val accountProvider: AccountProvider,
    private val sendAnalytics: (AnalyticsEvent) -> Unit,
    private val transferToCardInformerConfig: (() -> TransferToCardInformerConfig?)?,
    referrerInfo: ReferrerInfo,
    executors: Runners
) : AbstractProgressPresenter<TransferToCardView>(executors, view), TransferToCardActions {

    /**
     * Device profiling session, filled on the first transferOptions call and reused afterwards;
     * requestTransferOptions needs it to be non-null.
     */
    private var sessionId: String? = null
    /**
     * Last non-empty list of linked cards shown, kept so the lock and unlock steps can redraw them
     * with a changed isUnlinked flag.
     */
    private var galvaRen: List<LinkedCard> = ArrayList()
    /**
     * False while a transfer options request is running; it stops showLoading from showing
     * transfer options in that time.
     */
    private var inputsEnabled: Boolean = true
    /**
     * Entry method reported on the next tracking call; it stays MANUAL until one of the handlers
     * below changes it.
     */
    private var cardEntryMethod: CardEntryMethod = CardEntryMethod.MANUAL

    /**
     * Sends one PaymentForm event per presenter instance, with form type "2c" and the given entry
     * point information.
     */
    init {
        sendAnalytics.invoke(
            AnalyticsEvent("PaymentForm")
                .addParameter(PaymentFormType("2c"))
                .addParameter(referrerInfo)
        )
    }

    /**
     * Only records NFC as the entry method, so the next next() call reports "nfc".
     */
    override fun goBack() {
        cardEntryMethod = CardEntryMethod.NFC
    }

    /**
     * Skipped while inputsEnabled is false, that is, between disableAllInputs and enableAllInputs.
     */
    override fun showLoading() {
        if (inputsEnabled) {
            onView { showTransferOptions() }
        }
    }

    /**
     * Only records CAMERA as the entry method; nothing is shown here.
     */
    override fun showError() {
        cardEntryMethod = CardEntryMethod.CAMERA
    }

    /**
     * Runs form setup, card loading and the informer check in this order as one task on
     * mainExecutor.
     */
    override fun close() {
        mainExecutor.invoke {
            initializeForm()
            onView { showBankPicker() }

            // A result that is neither Success nor Failure changes neither the card list nor the
            // error state.
            val outcome = profileApiRepository.getLinkedBankCards()
            if (outcome is Outcome.Success) {
                handleGalvaRenSuccessResponse(outcome.value)
            } else if (outcome is Outcome.Failure) {
                handleGalvaRenFailureResponse()
            }

            // Runs whatever the card request returned.
            handleInformer()
        }
    }

    /**
     * Sends the typed card number with the provider reported by getCardProvider, which may be
     * null.
     */
    override fun next() {
        // Read before any other step, so the number sent is the one present when the action fired.
        val recipientCardNumber = getRecipientCardNumber.invoke()
        trackCardEntry(cardEntryMethod.toCardEntryParameter())
        transferOptions {
            requestTransferOptions(
                TransferRecipientParams(
                    recipient = RecipientBankCard(
                        type = RecipientType.BANK_CARD,
                        cardNumber = recipientCardNumber,
                        cardProvider = getCardProvider.invoke()
                    )
                )
            )
        }
    }

    /**
     * Sets SAVE first so the tracked value is "save"; the recipient is sent by id, and the whole
     * card travels along as elsaRo.
     */
    override fun selectCard(card: LinkedCard) {
        cardEntryMethod = CardEntryMethod.SAVE
        trackCardEntry(cardEntryMethod.toCardEntryParameter())
        transferOptions {
            requestTransferOptions(
                TransferRecipientParams(
                    recipient = RecipientLinkedBankCard(
                        type = RecipientType.LINKED_BANK_CARD,
                        id = card.id
                    ),
                    elsaRo = card,
                )
            )
        }
    }

    /**
     * Redraws linked cards as unlinked and sets the view to its loading state; inputsEnabled turns
     * false only after the view calls.
     */
    private fun disableAllInputs() {
        enableGalvaRen(true)
        onView { hideNotice() }
        onView { showBanks() }
        onView { showLoading() }
        // From here showLoading does nothing until enableAllInputs runs.
        inputsEnabled = false
    }

    private fun enableAllInputs() {
        enableGalvaRen(false)
        onView { hideLoading() }
        onView { showParticipants() }
        onView { showRetry() }
        inputsEnabled = true
    }

    /**
     * Only the copies sent to the view carry the new flag; galvaRen itself keeps the values from
     * the last successful load.
     */
    private fun enableGalvaRen(isEnable: Boolean) {
        if (galvaRen.isNotEmpty()) {
            // For example, with two stored cards and isEnable true, both are shown with isUnlinked
            // = true.
            val updatedCards = galvaRen.map { card ->
                card.copy(isUnlinked = isEnable)
            }
            onView { showCards(updatedCards) }
        }
    }

    /**
     * Either the provider being null or it returning null means no informer; a config with enabled
     * false is ignored.
     */
    private fun handleInformer() {
        // The config is read on each close() call, not cached.
        val informerConfig = transferToCardInformerConfig?.invoke()
        if (informerConfig != null && informerConfig.enabled) {
            onView {
                showInformer(
                    informerConfig.message,
                    informerConfig.buttonTitle,
                    informerConfig.buttonUrl
                )
            }
        }
    }

    /**
     * Shows the empty state and the error state together.
     */
    private fun handleGalvaRenFailureResponse() {
        onView { showEmptyState() }
        onView { showError() }
    }

    /**
     * The empty state is always shown first; cards, when present, are then shown over it.
     */
    private fun handleGalvaRenSuccessResponse(cards: List<LinkedBankCard>) {
        onView { showEmptyState() }
        // An empty list shows the error state and keeps any cards stored from before, so later
        // redraws can still show them.
        if (cards.isNotEmpty()) {
            cards.map {
                it.toCardModel()
            }.let { cardModels ->
                galvaRen = cardModels
                onView { showCards(cardModels) }
            }
        } else {
            onView { showError() }
        }
    }

    /**
     * Getting payment options.
     *
     * @param transferRecipientParams Payment recipient parameters.
     */
    private fun requestTransferOptions(transferRecipientParams: TransferRecipientParams) {
        // Both branches lead to hideProgress and enableAllInputs, so a failed request also unlocks
        // the form.
        when (val outcome = transferApiRepository.transferOptions(transferRecipientParams.recipient)) {
            is Outcome.Success -> {
                val params = TransferOptionsParams(
                    transferOptions = mapTransferOptions(outcome.value.items),
                    recipientInfo = outcome.value.recipientInfo,
                    amountHints = outcome.value.sumHints.toAmountHints()
                )
                // Throws IllegalArgumentException if no session was stored; when called from
                // transferOptions the session is already set by then.
                val currentSessionId = requireNotNull(sessionId)
                onView {
                    openTransfer(
                        transferOptionParams = params,
                        transferRecipientParams = transferRecipientParams,
                        tmxSessionId = currentSessionId
                    )
                }
            }
            is Outcome.Failure -> {
                val errorId = outcome.error.getErrorMessageRes()
                onView { showMessage(errorId) }
            }
        }
        // Not reached if requireNotNull throws, so the form would stay locked.
        onView { hideProgress() }
        enableAllInputs()
    }

    private fun trackResult(status: String) {
        sendAnalytics.invoke(
            AnalyticsEvent("THMProfiling")
                .addParameter(StringParameter("result", status))
        )
    }

    /**
     * Maps each entry method to its analytics value, for example NFC gives
     * StringParameter("cardEntryMethod", "nfc").
     */
    private fun CardEntryMethod.toCardEntryParameter(): StringParameter {
        val value = when (this) {
            CardEntryMethod.SAVE -> "save"
            CardEntryMethod.MANUAL -> "manual"
            CardEntryMethod.CAMERA -> "camera"
            CardEntryMethod.NFC -> "nfc"
        }
        return StringParameter("cardEntryMethod", value)
    }

    /**
     * Starts loading transfer options: shows progress, disables inputs and profiles the device
     * when there is no session yet.
     *
     * @param onSuccess Action to run afterwards.
     */
    private fun transferOptions(onSuccess: () -> Unit) {
        // Progress and locking happen right away; the profiling and request run later on
        // mainExecutor.
        onView {
            showProgress()
        }
        // Locks the inputs before the request runs, so a second tap can't call showLoading.
        disableAllInputs()
        mainExecutor.invoke {
            // Profiles only when no session is stored yet; after one result is stored, later
            // transfers skip this step.
            if (sessionId.isNullOrEmpty()) {
                // Throws NullPointerException if there is no active account.
                sessionId = when (val result = profiler.profile(
                    ProfileEventType.TRANSACTION_OTHER,
                    accountProvider.account!!.accountInfo.account
                )) {
                    is YooProfiler.Result.Success -> {
                        trackResult("THM_OK")
                        result.sessionId
                    }
                    is YooProfiler.Result.Fail -> {
                        // On failure the description is both reported and stored as the session,
                        // so profiling is not repeated.
                        trackResult(result.description)
                        result.description
                    }
                }
            }
            // Runs after the session is set, on the same executor task.
            onSuccess()
        }
    }

    /**
     * Track the event of using the card input method.
     *
     * @param eventParameter Card input method parameter.
     */
    protected abstract fun trackCardEntry(eventParameter: EventParameter)

    /**
     * Initializing the payment form.
     */
    protected abstract fun initializeForm()

    /**
     * Mapping payment options.
     *
     * @param values Payment options.
     */
    protected abstract fun mapTransferOptions(values: List<TransferOption>): List<TransferOption>
}
