/*
 * Gson model of an accepted offer, with each field bound to the JSON key in its SerializedName
 * annotation.
 */
package offers2

import com.google.gson.annotations.SerializedName

/**
 * Expiration date, shop URL and pin may be null.
 */
data class Accept(
        @SerializedName("id")
        val id: String,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("expirationDate")
        val expirationDate: String?,
        @SerializedName("clickId")
        val clickId: String,
        @SerializedName("shopUrl")
        val shopUrl: String?,
        @SerializedName("pin")
        val pin: Pin?
)
