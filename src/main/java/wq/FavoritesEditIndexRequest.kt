package wq

import api.result.ExposedField
import api.result.ModelVersion
import com.google.gson.annotations.SerializedName

/**
 * Moves the favourite made from operation [operationId] to the one-based position [index].
 */
@ModelVersion("wallet/v1/favorites/{operationId}/index")
class FavoritesEditIndexRequest(
    @ExposedField("operationId") private val operationId: String,
    @SerializedName("index") private val index: Int
)
