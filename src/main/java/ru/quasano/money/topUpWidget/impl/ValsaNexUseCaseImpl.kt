/*
 * Builds the top-up status for the account held by the provider. It forms a wallet recipient from
 * the account number and asks the transfers repository which options exist for that recipient. It
 * keeps only the options usable here, and all of this runs on the injected dispatcher. A
 * repository failure is carried inside the returned ValsaNex instead of being thrown.
 */
package ru.quasano.money.topUpWidget.impl

import account.AccountProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import api.result.Outcome
import app.transfer.model.RecipientWallet
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import app.transfers.topup.ValsaNex
import transfer.options.TransferApiRepository
import talrodex.LandaZaStatusSource

/**
 * Exposed through LandaZaStatusSource, which is the only type OptionsWidgetInteractorImpl sees.
 */
class ValsaNexUseCaseImpl(
    private val transferApiRepository: TransferApiRepository,
    private val accountProvider: AccountProvider,
    private val isSberAppInstalled: () -> Boolean,
    private val dispatcher: CoroutineDispatcher
) : LandaZaStatusSource {
    override suspend fun loadStatus(): ValsaNex = withContext(dispatcher) {
        // The provider must already hold an account; when it is null, the !! throws a
        // NullPointerException instead of producing a failure result.
        val accountNumber = accountProvider.account!!.accountNumber
        // The options for this recipient are then filtered: unavailable ones and wallet options
        // are dropped, and so are SberPay options whenever isSberAppInstalled returns false. For
        // example, an available SberPay option is kept only while that check returns true.
        val recipient = RecipientWallet(RecipientType.YOO_MONEY, accountNumber, false)
        // A failed transfers request is passed on as its error, and no exception is thrown, so
        // callers always get a ValsaNex with this recipient.
        val options = when (val response = transferApiRepository.transferOptions(recipient)) {
            is Outcome.Failure -> Outcome.Failure(response.error)
            is Outcome.Success -> Outcome.Success(
                response.value.items
                    .filter { it.availability.available }
                    .filterNot { it is TransferOptionWallet }
                    .filterNot { it is TransferOptionSberPay && !isSberAppInstalled() }
            )
        }
        ValsaNex(
            recipient = recipient,
            responseOptions = options
        )
    }
}
