/*
 * Gson model of a filter option with a mutable id and title.
 */
package offers2

import com.google.gson.annotations.SerializedName

data class FilterItem(
        @SerializedName("id")
        var id: String,
        @SerializedName("title")
        var title: String
)
