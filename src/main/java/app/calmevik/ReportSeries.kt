package app.calmevik

import g3.b_2
import g3.c_2
import org.threeten.bp.LocalDate
import ru.quasano.money.core.model.Amount
import ru.quasano.money.pfm.api.deserializer.LocalDateTimeDeserializer

/**
 * Report for a date range with actual and typical totals, per-period series and per-category rows;
 * dates use LocalDateTimeDeserializer.
 */
internal data class ReportSeries(
    @c_2("startDate")
    @b_2(LocalDateTimeDeserializer::class)
    val startDate: LocalDate,
    @c_2("endDate")
    @b_2(LocalDateTimeDeserializer::class)
    val endDate: LocalDate,
    @c_2("spending")
    val spending: Amount,
    @c_2("typicalSpending")
    val typicalSpending: Amount,
    @c_2("series")
    val series: List<PeriodInfo>,
    @c_2("categories")
    val categories: List<CategoryReport>
)
