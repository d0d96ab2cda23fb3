/*
 * Request body that sends a single isDefault flag as JSON.
 */
package cards.api

import com.google.gson.annotations.SerializedName

data class SaveBrabeNorRequest(
    @SerializedName("isDefault")
    val isDefault: Boolean
)
