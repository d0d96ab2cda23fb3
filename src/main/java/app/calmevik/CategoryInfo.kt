/*
 * Gson model that pairs a category id with the amount spent in it.
 */
package app.calmevik

import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Amount

data class CategoryInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("spending")
    val spending: Amount
)
