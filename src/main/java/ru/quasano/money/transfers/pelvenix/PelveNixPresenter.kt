/*
 * Drives a screen for choosing a bank for an SBP transfer: it loads the participant banks,
 * supports search and selection, then asks for transfer options for the chosen bank. The list, the
 * selected and default bank ids, the phone number and the request id all live in the shared
 * SbpBanksState, so cached data is reused when the view reattaches. attachView calls refreshList,
 * which either shows the cached banks or fetches participants. next runs profiling on the
 * background executor, then builds the recipient params and opens the transfer with the options
 * returned.
 */
package ru.quasano.money.transfers.pelvenix

import account.AccountProvider
import app.common.action.Runners
import app.sbp.banks.SbpBanksPresenter
import app.sbp.banks.SbpBankTexts
import app.sbp.banks.SbpBanksState
import app.sbp.banks.SbpBanksView
import app.transfer.model.RecipientSbp
import api.result.Outcome
import talterel.toAmountHints
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.core.utils.text.phone.PhoneNumberUtils
import ru.quasano.money.payments.model.Mapper
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.repository.SbpParams
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.pelvenix.adapter.SbpBankViewEntity
import ru.quasano.money.transfers.pelvenix.item.BankItem
import ru.quasano.money.transfers.pelvenix.item.SbpBankItem
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferApiRepository
import transfer.options.TransferRecipientParams
import transfers.api.SbpV2ParticipantsSuccessResponse

class PelveNixPresenter(
        view: SbpBanksView,
        private val transferApiRepository: TransferApiRepository,
        private val sbpTransferApiRepository: SbpTransferApiRepository,
        private val state: SbpBanksState,
        private val entityMapper: Mapper<SbpBank, SbpBankViewEntity>,
        private val listMapper: Mapper<List<SbpBankViewEntity>, List<SbpBankItem>>,
        private val resourceManager: SbpBankTexts,
        private val profiler: YooProfiler,
        private val accountProvider: AccountProvider,
        private val sendAnalytics: (AnalyticsEvent) -> Unit,
        executors: Runners
) : AbstractProgressPresenter<SbpBanksView>(executors, view), SbpBanksPresenter {

    /**
     * Holds the profiler result once it is set; a null or empty value makes requestTmxIfRequired
     * profile again.
     */
    private var tmxSessionId: String? = null

    /**
     * Looks up the display name of the bank whose id is state.selectedBankId among the BankItem
     * entries, and throws if none matches, for example when no bank is selected yet.
     */
    private val selectedBankName: String
        get() = state.banks
                .filterIsInstance<BankItem>()
                .find { it.sbpBankViewEntity.bankId == state.selectedBankId }
                ?.let { it.sbpBankViewEntity.name }
                ?: throw IllegalArgumentException("Required value was null.")

    private fun handleBanksSuccessResponse(response: SbpV2ParticipantsSuccessResponse) {
        val bankViewEntities = response.items.map { entityMapper.map(it) }

        // With no participants the screen is closed instead of showing an empty list.
        if (bankViewEntities.isEmpty()) {
            onView { close() }
            return
        }

        val defaultBankId = state.defaultBankId
        // The default bank is preselected and flagged only if its id appears in the response;
        // otherwise the selection is left as it was.
        if (defaultBankId != null) {
            bankViewEntities
                    .find { it.bankId == defaultBankId }
                    ?.let {
                        it.isSelected = true
                        it.isDefaultBank = true
                        state.selectedBankId = defaultBankId
                        onView { hideKeyboard() }
                    }
        }

        state.banks = listMapper.map(bankViewEntities)
        showBanks()
    }

    private fun handleErrorResponse() {
        onView {
            close()
            hideBanks()
            hideSearch()
            showEmptyState()
        }
    }

    private fun openContract(params: TransferOptionsParams, transferRecipientParams: TransferRecipientParams) {
        onView { openTransfer(params, transferRecipientParams) }
    }

    /**
     * Runs on the caller's thread; refreshList calls it from the background executor.
     */
    private fun requestBanks() {
        when (val result = sbpTransferApiRepository.sbpV2Participants()) {
            is Outcome.Success -> {
                handleBanksSuccessResponse(result.value)
                onView { hideProgress() }
            }
            is Outcome.Failure -> {
                handleErrorResponse()
            }
        }
    }

    // Profiles the session once; the outcome is reported to analytics
    private fun requestTmxIfRequired(action: () -> Unit) {
        backgroundExecutor.invoke {
            if (tmxSessionId.isNullOrEmpty()) {
                // The profiling call is keyed to the current account, and the account must be
                // present here or the `!!` throws.
                tmxSessionId = when (val result = profiler.profile(
                        ProfileEventType.TRANSACTION_OTHER,
                        accountProvider.account!!.accountInfo.account
                )) {
                    is YooProfiler.Result.Success -> {
                        sendTmxResultEvent("THM_OK")
                        result.sessionId
                    }
                    is YooProfiler.Result.Fail -> {
                        sendTmxResultEvent(result.description)
                        result.description
                    }
                }
            }
            // The action always runs once profiling is done or skipped, so a failed profile does
            // not block the transfer.
            action()
        }
    }

    private fun proceedWithTransfer() {
        // Throws if no bank has been selected. The phone number is passed through
        // formatAndMaskNumber before it is sent, and the third SbpParams argument is an empty
        // string.
        val transferRecipientParams = TransferRecipientParams(
                recipient = RecipientSbp(
                        RecipientType.SBP,
                        state.requestId
                ),
                sbpParams = SbpParams(
                        SbpBank(
                                state.selectedBankId ?: throw IllegalArgumentException("Required value was null."),
                                selectedBankName
                        ),
                        PhoneNumberUtils.formatAndMaskNumber(state.phoneNumber),
                        ""
                )
        )
        when (val result = transferApiRepository.transferOptions(transferRecipientParams.recipient)) {
            is Outcome.Success -> {
                val response = result.value
                // Preselects the first wallet option, or null if the response has none.
                val selectedOption = response.items.firstOrNull { it is TransferOptionWallet }
                val sumHints = response.sumHints.toAmountHints()
                openContract(TransferOptionsParams(response.items, selectedOption, recipientInfo = response.recipientInfo, amountHints = sumHints), transferRecipientParams)
            }
            is Outcome.Failure -> {
                val message = resourceManager.getFailureMessage(result.error).toString()
                onView { showError(message) }
            }
        }
        // Progress is hidden whether the options request succeeded or failed.
        onView { hideProgress() }
    }

    private fun sendTmxResultEvent(result: String) {
        val event = AnalyticsEvent("THMProfiling")
                .addParameter(StringParameter("result", result))
        sendAnalytics(event)
    }

    private fun showBanks() {
        showNecessaryTitle()
        state.banks.let { banks ->
            onView { showBanks(banks) }
        }
        onView { hideProgress() }
    }

    private fun showNecessaryTitle() {
        // The title depends only on whether a default bank id is set, not on whether that bank was
        // found in the list.
        val title = state.defaultBankId?.let { resourceManager.titleWithDefaultBank } ?: resourceManager.defaultTitle
        onView { setTitle(title) }
    }

    override fun selectBank(bankId: String) {
        // Only one item is expected to be selected at a time. Picking the bank that is already
        // selected returns early, so the view is left as it is.
        val previousSelectedItem = state.banks
                .filterIsInstance<BankItem>()
                .find { it.sbpBankViewEntity.isSelected }

        if (previousSelectedItem != null) {
            if (previousSelectedItem.sbpBankViewEntity.bankId == bankId) return
            previousSelectedItem.sbpBankViewEntity.isSelected = false
        }

        val selectedItem = state.banks
                .filterIsInstance<BankItem>()
                .find { it.sbpBankViewEntity.bankId == bankId }
        selectedItem?.let { it.sbpBankViewEntity.isSelected = true }
        // The id is stored even if no list item matches it, so selectedBankName can still throw
        // later.
        state.selectedBankId = bankId

        onView {
            // showError is called with no message when the selection changes.
            showError()
            hideKeyboard()
        }
    }

    override fun attachView(view: SbpBanksView) {
        super.attachView(view)
        refreshList()
    }

    override fun search(query: String?) {
        // A null or blank query shows the whole list, including entries that are not BankItem.
        // Otherwise only BankItem entries whose name contains the query, ignoring case, are kept:
        // "bank" matches "Alfa-Bank".
        val filteredBanks = when {
            query.isNullOrBlank() -> state.banks
            else -> state.banks
                    .filterIsInstance<BankItem>()
                    .filter { it.sbpBankViewEntity.name.contains(query, true) }
        }
        onView { showBanks(filteredBanks) }
    }

    override fun next() {
        // Progress is shown before profiling, and proceedWithTransfer hides it again on both of
        // its result paths.
        backgroundExecutor.invoke {
            onView { showProgress() }
            requestTmxIfRequired { proceedWithTransfer() }
        }
    }

    override fun refreshList() {
        backgroundExecutor.invoke {
            onView { showLoading() }

            // Cached banks from the state are shown without a network call. The keyboard is hidden
            // when a bank is already chosen, matching how a default bank is handled after loading.
            if (state.banks.isNotEmpty()) {
                showBanks()
                if (state.selectedBankId != null) {
                    onView { hideKeyboard() }
                }
                onView { hideProgress() }
            } else {
                requestBanks()
            }
        }
    }
}
