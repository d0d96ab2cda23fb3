/*
 * Bundles the id, favourite flag and title into an update request. The request runs through
 * whichever ApiClient the provider returns at call time.
 */
package operations2

import operations.FavoriteUpdateResult
import network.converter.ApiClient

class OperationUpdaterImpl(
    private val apiClient: () -> ApiClient
) : OperationUpdateRepository {

    override fun silentUpdateOperation(operationId: String, isFavourite: Boolean?, title: String?) {
        val update = FavoriteUpdateResult.OperationUpdate(operationId, isFavourite, title)
        // The result of execute is ignored, so the caller is never told whether the update failed.
        apiClient().execute(update)
    }
}
