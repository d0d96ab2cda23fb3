/*
 * Gson model of a merchant with name, logo URL and domain, where legal info is the only nullable
 * field.
 */
package offers2

import com.google.gson.annotations.SerializedName

data class Merchant(
        @SerializedName("name")
        val name: String,
        @SerializedName("logoUrl")
        val logoUrl: String,
        @SerializedName("legalInfo")
        val legalInfo: String?,
        @SerializedName("domain")
        val domain: String
)
