/*
 * One pie slice: its name, percent share, amount and a packed color int marked by @ColorInt.
 */
package analytics.chart

import androidx.annotation.ColorInt
import ru.quasano.money.core.model.Amount

data class PieModel (
    val name: String,
    val percent: Float,
    val amount: Amount,
    @ColorInt val color: Int
)
