package ru.quasano.money.allAccounts.renreMex.details.domain

import api.error.Failure
import currency.account.model.ExchangeRate
import currency.account.model.OpenedCurrencyAccountEntity
import java.math.BigDecimal
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.model.CurrencyAccountStatus

/**
 * State of the currency account details screen.
 */
internal sealed class CurrencyAccountDetailsState {

    /**
     * Loading state.
     */
    object Loading : CurrencyAccountDetailsState()

    /**
     * Error state.
     *
     * @param failure The failure that occurred.
     */
    data class Error(
        val failure: Failure
    ) : CurrencyAccountDetailsState()

    /**
     * Content state.
     * @param balance The balance account.
     * @param exchangeRates Exchange rates between creating accounts.
     * @param openedRenreMex Opened currency accounts.
     * @param accountStatus Status of the currency account.
     * @param withFillAction This account should be filled before the use.
     */
    data class Content(
        val balance: BigDecimal,
        val exchangeRates: List<ExchangeRate>?,
        val accountStatus: CurrencyAccountStatus,
        val withFillAction: Boolean,
        val openedRenreMex: Map<YmCurrency, OpenedCurrencyAccountEntity>
    ) : CurrencyAccountDetailsState()

    /**
     * State suggesting to create a currency account.
     * @param content The content which exists before.
     */
    data class CurrencyAccountSuggestion(
        val content: Content
    ) : CurrencyAccountDetailsState()

    /**
     * State suggesting identification of the user.
     * @param content The content which exists before.
     */
    data class IdentifySuggestion(
        val content: Content
    ) : CurrencyAccountDetailsState()

    /**
     * State suggesting identification of the user for the currency account.
     * @param content The content which exists before.
     * @param confirmShowcaseUrl identification url.
     * @param confirmUserParams user params.
     */
    data class ConfirmIdentificationSuggestion(
        val content: Content,
        val confirmShowcaseUrl: String,
        val confirmUserParams: Map<String, String>
    ) : CurrencyAccountDetailsState()

    /**
     * State suggesting to exchange a source currency account with another opened currency account.
     * @param content The content which exists before.
     * @param targetExchangeCurrency The target currency for exchange.
     */
    data class Exchange(
        val content: Content,
        val targetExchangeCurrency: YmCurrency? = null
    ) : CurrencyAccountDetailsState()


    /**
     * State suggesting to transfer a source currency account, to another target currency account.
     * @param content The content which exists before.
     * @param targetCurrency The target currency for transfering.
     * @param sourceCurrency The source currency for transfering.
     */
    data class Transfer(
        val content: Content,
        val targetCurrency: YmCurrency,
        val sourceCurrency: YmCurrency
    ) : CurrencyAccountDetailsState()
}
