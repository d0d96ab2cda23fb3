package requests

import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Amount

/**
 * Body of the request that creates a spending plan: the period kind, the planned amount and the
 * category it is planned for (null for the plan of all spending).
 */
data class SpendingPlanRequest(
    @SerializedName("period")
    val period: String,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("categoryIds")
    val categoryIds: String?
)
