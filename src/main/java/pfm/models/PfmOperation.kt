/*
 * Holds one operation: its id, time, amount and currency, an optional exchange amount and
 * currency, and flags for income, SBP, categories and income in progress.
 */
package pfm.models

import java.math.BigDecimal
import datetime.DateTime
import ru.quasano.money.core.model.Currency

data class PfmOperation(
    val operationId: String,
    val datetime: DateTime,
    val amount: BigDecimal,
    val amountCurrency: Currency,
    val isIncome: Boolean,
    val title: String,
    val isSbpOperation: Boolean,
    val exchangeAmount: BigDecimal?,
    val exchangeAmountCurrency: Currency?,
    val hasCategories: Boolean,
    val patternId: String?,
    val isIncomeInProgress: Boolean,
    val groupId: String?
)
