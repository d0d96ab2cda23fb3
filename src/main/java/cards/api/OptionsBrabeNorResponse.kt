/*
 * Response body that wraps the options object under JSON "options".
 */
package cards.api

import cards.model.Options
import com.google.gson.annotations.SerializedName

data class OptionsBrabeNorResponse(
    @SerializedName("options")
    val options: Options
)
