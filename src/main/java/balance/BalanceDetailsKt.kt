package balance

import java.math.BigDecimal
import ru.quasano.money.account.models.BalanceDetails

/**
 * Общедоступный метод [withAvailable]
 *
 * @param available доступный баланс
 */
fun BalanceDetails.withAvailable(available: BigDecimal) = copy(available = available)

/**
 * Общедоступный метод [withTotal]
 *
 * @param total общий баланс
 */
fun BalanceDetails.withTotal(total: BigDecimal) = copy(total = total)
