/*
 * Gson model for one planned spending amount; categoryId is nullable, so it may be absent.
 */
package app.calmevik

import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Amount

data class PlansSeries(
    @SerializedName("spending")
    val spending: Amount,
    @SerializedName("categoryId")
    val categoryId: String?
)
