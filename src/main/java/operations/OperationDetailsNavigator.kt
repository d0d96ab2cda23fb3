/*
 * Opens the details of one operation by its id, with an optional referrer that defaults to null.
 */
package operations

import android.content.Context

interface OperationDetailsNavigator {
    fun openOperationDetails(context: Context, operationId: String, referrer: String? = null)
}
