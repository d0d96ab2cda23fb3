/*
 * Request model for one operation's payment order; the ModelAlias path has a {historyRecordId}
 * placeholder matching the single field's name.
 */
package app.operationdetails

import api.result.ExposedField
import api.result.ModelAlias

@ModelAlias("api/wallet/v1/operations/{historyRecordId}/payment-order")
data class OperationPaymentOrderRequest(
        @ExposedField("historyRecordId") val historyRecordId: String
)
