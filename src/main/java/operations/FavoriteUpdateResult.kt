package operations

import api.result.ObjectRequest
import com.google.gson.annotations.SerializedName
import network.converter.ApiEnvironment
import ru.quasano.money.client.api.SimpleStatus
import ru.quasano.money.core.errors.Error

/**
 * Answer to an [OperationUpdate]: its status and, when the update is refused, the error.
 */
class FavoriteUpdateResult(
    @SerializedName("status") val status: SimpleStatus?,
    @SerializedName("error") val error: Error?
) {

    /**
     * Updates operation [operationId]: marks it as a favourite or not ([isFavourite]) and sets its
     * [title]; a null value is not sent, so that field stays as it is.
     */
    class OperationUpdate(
        operationId: String,
        isFavourite: Boolean?,
        title: String?
    ) : ObjectRequest<FavoriteUpdateResult>(FavoriteUpdateResult::class.java) {

        init {
            putParam("operation_id", operationId)
            putBooleanParam("favourite", isFavourite)
            putParam("title", title)
        }

        override fun getUrl(environment: ApiEnvironment): String {
            return environment.moneyApi + "/operation-update"
        }
    }
}
