/*
 * Loads payment options for the command's payment parameters and turns the outcome of execute into
 * an action. On success, the params factory combines the loaded options and session id with the
 * command's own parameters, items and title into a loaded event. On failure, the error is wrapped
 * in a load-failed event. Either event then goes through the command's transform.
 */
package ru.quasano.money.favorites.commands

import api.result.Outcome
import app.commands3.CommandExecutor
import app.commands3.LoadPaymentOptionsCommand
import app.commands3.PaymentParamsRepositoryLoadFailed
import app.commands3.PaymentParamsRepositoryLoaded
import app.commands3.PaymentParamsFactory
import payment.options.profiling.PaymentOptionsProvider
import ru.quasano.money.client.api.errors.exception.execute

internal class LoadPaymentOptionsCommandExecutor<ACTION>(
    private val paymentOptionsRepository: PaymentOptionsProvider,
    private val paymentParamsMapper: PaymentParamsFactory
) : CommandExecutor<ACTION, LoadPaymentOptionsCommand<ACTION>> {

    override suspend fun execute(command: LoadPaymentOptionsCommand<ACTION>): ACTION {
        val transform = command.transform(
            when (val response = execute { paymentOptionsRepository.fetchPaymentOptions(command.paymentParameters) }) {
                is Outcome.Success -> {
                    // The referrer name is fixed to "Favorites". Repeat options come from
                    // command.items, while paymentOptions and tmxSessionId come from the response
                    // value.
                    PaymentParamsRepositoryLoaded(
                        paymentParamsMapper.create(
                            paymentParams = command.paymentParameters,
                            paymentOptions = response.value.paymentOptions,
                            repeatPaymentOptions = command.items,
                            tmxSessionId = response.value.tmxSessionId,
                            referrerName = "Favorites",
                            title = command.title
                        )
                    )
                }
                is Outcome.Failure -> {
                    // No params are built on failure; only the error is passed on.
                    PaymentParamsRepositoryLoadFailed(response.error)
                }
            }
        )
        return transform
    }
}
