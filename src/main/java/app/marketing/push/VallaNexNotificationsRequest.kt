/*
 * Gson request body that sends the marketing opt-in flag under the key marketingEnabled.
 */
package app.marketing.push

import com.google.gson.annotations.SerializedName

data class VallaNexNotificationsRequest(
    @SerializedName("marketingEnabled") private val marketingEnabled: Boolean
)
