package app.calmevik

import g3.b_2
import g3.c_2
import org.threeten.bp.LocalDate
import ru.quasano.money.core.model.Amount
import ru.quasano.money.pfm.api.deserializer.LocalDateTimeDeserializer

/**
 * A period with its total spending and per-category breakdown; both dates pass through
 * LocalDateTimeDeserializer.
 */
data class PeriodInfo(
    @c_2("startDate")
    @b_2(LocalDateTimeDeserializer::class)
    val startDate: LocalDate,
    @c_2("endDate")
    @b_2(LocalDateTimeDeserializer::class)
    val endDate: LocalDate,
    @c_2("spending")
    val spending: Amount,
    @c_2("categories")
    val categories: List<CategoryInfo>
)
