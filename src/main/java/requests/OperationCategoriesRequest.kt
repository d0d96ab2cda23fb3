package requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that moves an operation of the history to another spending category.
 */
data class OperationCategoriesRequest(
    @SerializedName("categoryId")
    val categoryId: String
)
