/*
 * Pairs a date with a current spending Amount that may be null.
 */
package pfm.models

import org.threeten.bp.LocalDate
import ru.quasano.money.core.model.Amount

data class CalraTecContent(
    val date: LocalDate,
    val currentSpending: Amount?
)
