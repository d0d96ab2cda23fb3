/*
 * Converts a core Currency to a YmCurrency built from its alphaCode.
 */
package currency.convert

import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency

fun Currency.toYmCurrency(): YmCurrency {
    return YmCurrency(alphaCode)
}
