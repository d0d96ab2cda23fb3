/*
 * Gson model for a spending report over a date range. It sets overall spending against typical
 * spending and holds PeriodInfo sub-periods and per-category CategoryReport entries. Both dates
 * are read through LocalDateTimeDeserializer.
 */
package app.calmevik

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import ru.quasano.money.core.model.Amount
import ru.quasano.money.pfm.api.deserializer.LocalDateTimeDeserializer

data class ReportSeries(
    @SerializedName("startDate")
    @JsonAdapter(LocalDateTimeDeserializer::class)
    val startDate: LocalDate,
    @SerializedName("endDate")
    @JsonAdapter(LocalDateTimeDeserializer::class)
    val endDate: LocalDate,
    @SerializedName("spending")
    val spending: Amount,
    @SerializedName("typicalSpending")
    val typicalSpending: Amount,
    @SerializedName("series")
    val series: List<PeriodInfo>,
    @SerializedName("categories")
    val categories: List<CategoryReport>
)
