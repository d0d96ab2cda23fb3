package wq

import app.favorites.api.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Error reply to a favourites request, holding the "error" object of the body.
 */
data class FavoritesEditIndexErrorResponse(
    @SerializedName("error") val error: ErrorResponse
) : FavoritesEditIndexResponse()
