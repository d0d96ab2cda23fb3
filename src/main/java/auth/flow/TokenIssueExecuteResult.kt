/*
 * Result of executing token issue: the access token, null when missing.
 */
package auth.flow

import com.google.gson.annotations.SerializedName

data class TokenIssueExecuteResult(
    @SerializedName("accessToken")
    var accessToken: String? = null
)
