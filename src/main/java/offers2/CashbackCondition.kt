/*
 * Gson model that pairs a condition's description with its value.
 */
package offers2

import com.google.gson.annotations.SerializedName

data class CashbackCondition(
        @SerializedName("description")
        val description: String,
        @SerializedName("value")
        val value: String
)
