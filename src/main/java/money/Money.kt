package money

import java.math.BigDecimal
import ru.quasano.money.core.model.Currency

/**
 * An amount of money in one currency. The fields are plain JVM fields, so Java code reads them as
 * `amount.amount` and `amount.currency`.
 */
data class Money(
    @JvmField val amount: BigDecimal,
    @JvmField val currency: Currency
)
