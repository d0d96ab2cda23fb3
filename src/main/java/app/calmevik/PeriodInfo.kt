/*
 * Gson model for one period: the total spending in it and a per-category breakdown as CategoryInfo
 * entries. Both dates are read through LocalDateTimeDeserializer and stored as LocalDate fields.
 */
package app.calmevik

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ru.quasano.money.core.model.Amount
import ru.quasano.money.pfm.api.deserializer.LocalDateTimeDeserializer

data class PeriodInfo(
    @SerializedName("startDate")
    @JsonAdapter(LocalDateTimeDeserializer::class)
    val startDate: LocalDate,
    @SerializedName("endDate")
    @JsonAdapter(LocalDateTimeDeserializer::class)
    val endDate: LocalDate,
    @SerializedName("spending")
    val spending: Amount,
    @SerializedName("categories")
    val categories: List<CategoryInfo>
)
