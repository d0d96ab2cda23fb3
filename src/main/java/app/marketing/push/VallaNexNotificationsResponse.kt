/*
 * Gson-mapped reply that carries the marketing opt-in flag, which stays false when the field is
 * absent from the response.
 */
package app.marketing.push

import com.google.gson.annotations.SerializedName

data class VallaNexNotificationsResponse(
    @SerializedName("marketingEnabled") var marketingEnabled: Boolean = false
) {
    fun isMarketingEnabled(): Boolean {
        return marketingEnabled
    }
}
