/*
 * Holds the texts, amount, currency, drawable and flag marker for one currency account card, with
 * the raw amount kept private.
 */
package currency.account.model

import androidx.annotation.DrawableRes
import java.math.BigDecimal
import ru.quasano.money.core.model.YmCurrency

class CurrencyAccountCardEntity(
    val currencyName: CharSequence,
    val currencyDescription: String,
    val amountText: CharSequence,
    private val amount: BigDecimal,
    val currency: YmCurrency,
    @DrawableRes val imageRes: Int,
    val hasFlagImage: Boolean
)
