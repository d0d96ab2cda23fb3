/*
 * Fetches repeat-payment options for the command's repeat token from the payment API repository.
 * It then passes the result of execute, together with the command's title, to the command's
 * transform to get the next action.
 */
package ru.quasano.money.favorites.commands

import app.commands3.CommandExecutor
import app.commands3.GetRepeatPaymentOptionsCommand
import payments.api.error.PaymentApiRepository
import ru.quasano.money.client.api.errors.exception.execute

internal class GetRepeatPaymentOptionsCommandExecutor<ACTION>(
    private val paymentApiRepository: PaymentApiRepository
) : CommandExecutor<ACTION, GetRepeatPaymentOptionsCommand<ACTION>> {
    override suspend fun execute(command: GetRepeatPaymentOptionsCommand<ACTION>): ACTION {
        val response = execute { paymentApiRepository.repeatPaymentOptions(repeatToken = command.repeatToken) }
        return command.transform(response to command.title)
    }
}
