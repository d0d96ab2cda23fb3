/*
 * Gson model for one category in a report: its spending, its typical spending, and a percent that
 * is kept as a string.
 */
package app.calmevik

import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Amount

data class CategoryReport(
    @SerializedName("id")
    val id: String,
    @SerializedName("percent")
    val percent: String,
    @SerializedName("spending")
    val spending: Amount,
    @SerializedName("typicalSpending")
    val typicalSpending: Amount
)
