package wq

import api.result.ExposedField
import api.result.ModelTypeName

/**
 * Removes the favourite made from operation [operationId].
 */
@ModelTypeName("wallet/v1/favorites/{operationId}")
class DeleteFavoriteRequest(
    @ExposedField("operationId") private val operationId: String
)
