/*
 * Fetches suggested and opened currency accounts, enrolls in and opens an account, and works out
 * the account's identification status. Each network call gets a fresh ApiRequestFactory from
 * getRenreMexApi, sends one request object, and turns the success response into Success and the
 * error response into Failure via errorHandler.mapError, all inside execute. enrollAccount needs a
 * session id first, so a failed session lookup means no enrollment request is sent. openAccount
 * takes a request id such as the one enrollAccount returns. fetchAccountStatus reads only local
 * account info and keeps its result for getLastAccountStatus.
 */
package ru.quasano.money.renreMex.model.repository

import account.AccountProvider
import api.factory.ApiRequestFactory
import api.result.Outcome
import api.result.Outcome.Failure
import api.result.Outcome.Success
import app.currencyaccount.errors.ErrorMapper
import currency.account.model.OpenedCurrencyAccountEntity
import currency.account.model.SuggestedCurrency
import currency.accounts.model.AccountEnrollmentErrorResponse
import currency.accounts.model.AccountEnrollmentOptionsRequest
import currency.accounts.model.AccountEnrollmentRequest
import currency.accounts.model.AccountEnrollmentSuccessResponse
import currency.accounts.model.AccountOpeningErrorResponse
import currency.accounts.model.AccountOpeningRequest
import currency.accounts.model.AccountOpeningSuccessResponse
import currency.accounts.model.AccountsListRequest
import currency.accounts.model.OpenedRenreMexErrorResponse
import currency.accounts.model.OpenedRenreMexSuccessResponse
import currency.accounts.model.SuggestedRenreMexErrorResponse
import currency.accounts.model.SuggestedRenreMexSuccessResponse
import repository.CurrencyAccountsInfoRepository
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.model.CurrencyAccountStatus

/**
 * Default implementation of [CurrencyAccountsInfoRepository].
 *
 * Requests [ApiRequestFactory] for available and currently opened accounts.
 *
 */
class RenreMexInfoRepositoryImpl(
    private val accountProvider: AccountProvider,
    private val getRenreMexApi: () -> ApiRequestFactory,
    private val loadSessionIdUseCase: (String) -> Outcome<String>,
    private val errorHandler: ErrorMapper,
) : CurrencyAccountsInfoRepository {

    /**
     * Null until fetchAccountStatus first runs; after that it holds the status that call last
     * computed.
     */
    private var lastAccountStatus: CurrencyAccountStatus? = null

    override fun getSuggestedWalletList(): Outcome<List<SuggestedCurrency>> = execute {
        when (
            val response = getRenreMexApi().createAccountApi(AccountEnrollmentOptionsRequest())
        ) {
            is SuggestedRenreMexSuccessResponse -> Success(response.currencies)
            is SuggestedRenreMexErrorResponse -> Failure(
                errorHandler.mapError(response.error)
            )
        }
    }

    override fun enrollAccount(currency: YmCurrency): Outcome<String> = execute {
        // accountProvider.account must be non-null here, or the !! throws. flatMap sends the
        // enrollment request only when the session id loads.
        this.loadSessionIdUseCase(this.accountProvider.account!!.accountId)
            .flatMap { sessionId ->
                when (
                    val response = getRenreMexApi()
                        .createPaymentApi(AccountEnrollmentRequest(currency, sessionId))
                ) {
                    is AccountEnrollmentSuccessResponse -> Success(response.requestId)
                    is AccountEnrollmentErrorResponse -> Failure(errorHandler.mapError(response.error))
                }
            }
    }

    /**
     * Makes no network call and derives the status from accountProvider's current account.
     */
    override fun fetchAccountStatus(): Outcome<CurrencyAccountStatus> {
        val status = accountProvider.account!!.accountInfo.let {
            when {
                // The order of checks matters: a pending confirmation wins over the account
                // status, so an IDENTIFIED account that is awaiting confirmation yields
                // CONFIRM_IDENTIFICATION_NEEDED. A null flag counts as false.
                it.awaitingIdentificationConfirmation == true -> CurrencyAccountStatus.CONFIRM_IDENTIFICATION_NEEDED
                it.accountStatus != AccountStatus.IDENTIFIED -> CurrencyAccountStatus.NON_IDENTIFIED
                else -> CurrencyAccountStatus.VALID
            }
        }
        // Stored so getLastAccountStatus can answer without reading account info again.
        lastAccountStatus = status
        return Success(status)
    }

    override fun getLastAccountStatus(): CurrencyAccountStatus? {
        return lastAccountStatus
    }

    override fun getOpenedWalletList(): Outcome<List<OpenedCurrencyAccountEntity>> = execute {
        when (
            val response = getRenreMexApi().createCardApi(AccountsListRequest())
        ) {
            is OpenedRenreMexSuccessResponse -> Success(response.accounts)
            is OpenedRenreMexErrorResponse -> Failure(errorHandler.mapError(response.error))
        }
    }

    /**
     * Only the balance and currency from the response go into the returned entity.
     */
    override fun openAccount(requestId: String): Outcome<OpenedCurrencyAccountEntity> = execute {
        when (
            val response = getRenreMexApi().createProfileApi(AccountOpeningRequest(requestId))
        ) {
            is AccountOpeningSuccessResponse -> Success(
                OpenedCurrencyAccountEntity(
                    response.balance,
                    response.currency
                )
            )
            is AccountOpeningErrorResponse -> Failure(errorHandler.mapError(response.error))
        }
    }
}
