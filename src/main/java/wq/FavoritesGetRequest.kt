package wq

import api.result.ModelAlias
import com.google.gson.annotations.SerializedName

/**
 * Asks for one page of favourites; [after] is the cursor of the previous page and [limit] the page
 * size. Null values are left out of the query, giving the first page and the server's page size.
 */
@ModelAlias("wallet/v1/favorites")
class FavoritesGetRequest(
    @SerializedName("after") private val after: String?,
    @SerializedName("limit") private val limit: Int?
)
