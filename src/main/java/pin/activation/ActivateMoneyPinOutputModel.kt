/*
 * Result of a successful money pin activation: the credited amount and its currency.
 */
package pin.activation

import java.math.BigDecimal
import java.util.Currency

data class ActivateMoneyPinOutputModel(
    val amount: BigDecimal,
    val currency: Currency
) : GarteRelOutput()
