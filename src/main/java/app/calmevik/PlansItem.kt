/*
 * Gson model for a planned date range whose dates are read through LocalDateTimeDeserializer into
 * LocalDate. The range holds a list of PlansSeries spending entries.
 */
package app.calmevik

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ru.quasano.money.pfm.api.deserializer.LocalDateTimeDeserializer

data class PlansItem(
    @SerializedName("startDate")
    @JsonAdapter(LocalDateTimeDeserializer::class)
    val startDate: LocalDate,
    @SerializedName("endDate")
    @JsonAdapter(LocalDateTimeDeserializer::class)
    val endDate: LocalDate,
    @SerializedName("series")
    val series: List<PlansSeries>
)
