/*
 * Formats the command's amount with the currency code of the currency fixed at construction. The
 * formatter's result is converted with toString before it reaches the command's transform.
 */
package app.actions

import app.datetime.format.MoneyFormatter

import ru.quasano.money.core.model.YmCurrency

class AmountExecutor<ACTION>(
    private val currencyFormatter: MoneyFormatter,
    private val currency: YmCurrency
) : CommandExecutor<ACTION, AmountCommand<ACTION>> {
    override suspend fun execute(command: AmountCommand<ACTION>): ACTION {
        return command.transform(
            currencyFormatter.formatWithCurrencyCode(
                value = command.amount,
                currency = currency
            ).toString()
        )
    }
}
