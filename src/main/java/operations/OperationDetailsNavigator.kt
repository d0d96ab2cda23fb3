package operations

import android.content.Context

interface OperationDetailsNavigator {
    /**
     * The referrer is optional and defaults to null.
     */
    fun openOperationDetailsScreen(context: Context, operationId: String, referrer: String? = null)
}
