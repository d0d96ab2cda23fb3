/*
 * Turns the domain states published by the details view model into screen view states. A mapped
 * LiveData sends each domain value through mapDomainState, which picks one ExchangeScreenState
 * case per domain case. Exchange states without a target exchange currency go to mapAccountState,
 * which picks dialog texts by account status and wraps them with buildContentState. Every branch
 * formats the shared content through toContentModel: the balance in targetCurrency and each rate
 * in sourceCurrency through toRateModel.
 */
package currency.exchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.currencyaccount.injection.CurrencyAccountDialogTexts
import app.currencyaccount.injection.CurrencyDetailsDialogViewEntity
import app.currencyaccount.injection.CurrencyRateViewEntity
import app.datetime.format.MoneyFormatter
import app.showcase.header.CompactAmountFormatter
import details.CurrencyAccountDetailsViewModel
import currency.account.model.ExchangeRate
import ru.quasano.money.allAccounts.renreMex.details.domain.CurrencyAccountDetailsState
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.model.CurrencyAccountStatus
import java.math.BigDecimal

internal class CurrencyAccountDetailsMapper(
    viewModel: CurrencyAccountDetailsViewModel,
    private val targetCurrency: YmCurrency,
    private val sourceCurrency: YmCurrency,
    private val errorMessageRepository: FailureMessageProvider,
    private val currencyFormatter: MoneyFormatter,
    private val balanceFormatter: CompactAmountFormatter,
    private val renreMexDetailsResourceManager: CurrencyAccountDialogTexts,
) {

    /**
     * The mapping runs on each domain emission while this LiveData is observed, so the view state
     * always follows the latest domain state.
     */
    val state: LiveData<ViewState<ExchangeScreenState>> =
        viewModel.state.map { mapDomainState(it) }

    /**
     * The when is an expression with no else branch, so the compiler makes every domain case be
     * handled here, and a new case will not build until it is mapped.
     */
    private fun mapDomainState(state: CurrencyAccountDetailsState): ViewState<ExchangeScreenState> {
        return when (state) {
            is CurrencyAccountDetailsState.Loading -> ViewState.Loading
            is CurrencyAccountDetailsState.Content -> {
                ViewState.Content(state.toContentModel())
            }
            is CurrencyAccountDetailsState.Error -> {
                // The failure is turned into text through the provider and then toString, so the
                // error view state holds only a plain String.
                ViewState.Error(
                    description = errorMessageRepository.getFailureMessage(state.failure).toString()
                )
            }
            is CurrencyAccountDetailsState.Transfer -> {
                // This compares the currencies carried by the state, not the constructor's
                // targetCurrency and sourceCurrency. Equal currencies give TransferList, and
                // different ones give Transfer.
                val content = if (state.targetCurrency == state.sourceCurrency)
                    ExchangeScreenState.TransferList(state.content.toContentModel())
                else ExchangeScreenState.Transfer(state.content.toContentModel())

                ViewState.Content(content)
            }
            is CurrencyAccountDetailsState.IdentifySuggestion -> {
                ViewState.Content(ExchangeScreenState.Identification(state.content.toContentModel()))
            }
            is CurrencyAccountDetailsState.ConfirmIdentificationSuggestion -> {
                // The URL and user params are passed on unchanged, next to the formatted content.
                val content = ExchangeScreenState.ConfirmIdentification(
                    content = state.content.toContentModel(),
                    confirmShowcaseUrl = state.confirmShowcaseUrl,
                    confirmUserParams = state.confirmUserParams
                )
                ViewState.Content(content)
            }
            is CurrencyAccountDetailsState.CurrencyAccountSuggestion -> {
                ViewState.Content(ExchangeScreenState.OpenCurrencyAccount(state.content.toContentModel()))
            }
            is CurrencyAccountDetailsState.Exchange -> {
                // A non-null target exchange currency opens the exchange screen directly. A null
                // value falls back to a dialog chosen by account status.
                if (state.targetExchangeCurrency != null) {
                    val content = ExchangeScreenState.Exchange(
                        content = state.content.toContentModel(),
                        currency = state.targetExchangeCurrency
                    )

                    ViewState.Content(content)
                } else {
                    mapAccountState(state)
                }
            }
        }
    }

    /**
     * Every status uses cancelText as the negative text. Only the title, message and positive text
     * differ per status.
     */
    private fun mapAccountState(state: CurrencyAccountDetailsState.Exchange): ViewState<ExchangeScreenState> {
        return when (state.content.accountStatus) {

            CurrencyAccountStatus.NON_IDENTIFIED -> {
                state.content.buildContentState(
                    title = renreMexDetailsResourceManager.identificationTitle,
                    message = renreMexDetailsResourceManager.identificationMessages,
                    positiveText = renreMexDetailsResourceManager.identificationPositiveText,
                    negativeText = renreMexDetailsResourceManager.cancelText
                )
            }

            CurrencyAccountStatus.CONFIRM_IDENTIFICATION_NEEDED -> {
                state.content.buildContentState(
                    title = renreMexDetailsResourceManager.statusConfirmationDialogTitle,
                    message = renreMexDetailsResourceManager.statusConfirmationMessage,
                    positiveText = renreMexDetailsResourceManager.statusConfirmationPositiveText,
                    negativeText = renreMexDetailsResourceManager.cancelText
                )
            }

            CurrencyAccountStatus.VALID -> {
                state.content.buildContentState(
                    title = renreMexDetailsResourceManager.openAccountDialogTitle,
                    message = renreMexDetailsResourceManager.openAccountDialogMessage,
                    positiveText = renreMexDetailsResourceManager.openAccountDialogPositiveText,
                    negativeText = renreMexDetailsResourceManager.cancelText
                )
            }
        }
    }

    /**
     * The dialog state also carries the same formatted content as the other branches, so balance
     * and rates stay available while the dialog is shown.
     */
    private fun CurrencyAccountDetailsState.Content.buildContentState(
        title: String, message: String, positiveText: String, negativeText: String,
    ): ViewState<ExchangeScreenState> {
        val dialogEntity = CurrencyDetailsDialogViewEntity(title, message, positiveText, negativeText)
        return ViewState.Content(ExchangeScreenState.Dialog(this.toContentModel(), dialogEntity))
    }


    private fun CurrencyAccountDetailsState.Content.toContentModel(): ExchangeScreenState.Content {
        // A null rate list becomes an empty one, so null and empty both set
        // isNeedToShownExchangeRates to false.
        val rates = exchangeRates?.map { it.toRateModel() }.orEmpty()

        return ExchangeScreenState.Content(
            balance = balanceFormatter.format(balance, targetCurrency),
            withFillAction = withFillAction,
            exchangeRates = rates,
            isNeedToShownExchangeRates = rates.isNotEmpty()
        )
    }

    /**
     * Each rate describes one unit of the target currency priced in the source currency. For
     * example, target USD with buy 90.5 gives currencyName from formatWhole(1, USD) and buyAmount
     * from formatTwoDigits(90.5, sourceCurrency).
     */
    private fun ExchangeRate.toRateModel(): CurrencyRateViewEntity {
        return CurrencyRateViewEntity(
            currencyName = currencyFormatter.formatWhole(BigDecimal.ONE, target),
            buyAmount = currencyFormatter.formatTwoDigits(rate.buy, sourceCurrency),
            sellAmount = currencyFormatter.formatTwoDigits(rate.sell, sourceCurrency),
            currency = target
        )
    }
}
