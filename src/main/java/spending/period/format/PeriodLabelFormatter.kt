/*
 * Declares the label operations the spending screens call: period titles, single dates, month
 * names and compact chart-range labels.
 */
package spending.period.format

import android.content.Context
import analytics.chart.DateRange
import java.util.Date
import org.threeten.bp.LocalDate
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

interface PeriodLabelFormatter {

    fun formatPeriod(context: Context, spendingPeriod: SpendingPeriod): CharSequence

    fun formatDate(date: Date): CharSequence

    fun formatMonth(date: LocalDate): CharSequence

    fun formatPeriodRange(period: DateRange): CharSequence
}
