package app.calmevik

import g3.b_2
import g3.c_2
import org.threeten.bp.LocalDate
import ru.quasano.money.pfm.api.deserializer.LocalDateTimeDeserializer

/**
 * Plan for a date range; dates use LocalDateTimeDeserializer and series holds per-category planned
 * spending.
 */
internal data class PlansItem(
    @c_2("startDate")
    @b_2(LocalDateTimeDeserializer::class)
    val startDate: LocalDate,
    @c_2("endDate")
    @b_2(LocalDateTimeDeserializer::class)
    val endDate: LocalDate,
    @c_2("series")
    val series: List<PlansSeries>
)
