/*
 * Result of starting token issue: a request id and an optional auth context id.
 */
package auth.flow

import com.google.gson.annotations.SerializedName

data class TokenIssueInitResult(
    @SerializedName("requestId")
    var requestId: String,

    @SerializedName("authContextId")
    var authContextId: String? = null
)
