package app.calmevik

import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Amount

/**
 * A spending plan as the server keeps it after creating it: the period kind, the planned amount
 * and its category (null for the plan of all spending).
 */
data class SpendingPlanItem(
    @SerializedName("period")
    val period: String,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("categoryId")
    val categoryId: String?
)
