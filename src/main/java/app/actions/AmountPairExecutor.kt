/*
 * Builds a pair from the command's amount and passes it to the transform.
 */
package app.actions

import app.datetime.format.MoneyFormatter

import extensions.isPositive

import ru.quasano.money.core.model.YmCurrency

class AmountPairExecutor<ACTION>(
    private val currencyFormatter: MoneyFormatter,
    private val currency: YmCurrency
) : CommandExecutor<ACTION, AmountPairCommand<ACTION>> {

    override suspend fun execute(command: AmountPairCommand<ACTION>): ACTION {
        // Plain amount paired with its currency-formatted form, the latter only for positive amounts
        return command.transform(
            command.amount.stripTrailingZeros().toPlainString() to
                if (command.amount.isPositive()) {
                    // For 10.50, stripTrailingZeros and toPlainString give "10.5" as the first
                    // element, and the formatted text is added only when isPositive holds.
                    currencyFormatter.formatWithCurrencyCode(
                        value = command.amount,
                        currency = currency
                    ).toString()
                } else {
                    // When isPositive is false, the second element is null.
                    null
                }
        )
    }
}
