package wq

import api.result.ExposedField
import api.result.ModelVersion
import com.google.gson.annotations.SerializedName

/**
 * Renames the favourite made from operation [operationId]; the id goes into the path, the new
 * [title] into the body.
 */
@ModelVersion("wallet/v1/favorites/{operationId}/title")
class FavoritesEditTitleRequest(
    @ExposedField("operationId") private val operationId: String,
    @SerializedName("title") private val title: String
)
