/*
 * Gson response body that holds the token read from the authorizationToken JSON field.
 */
package brandlink

import com.google.gson.annotations.SerializedName

data class BrandLinkTokenResponse(
    @SerializedName("authorizationToken")
    var authorizationToken: String
)
