/*
 * Holds an authorization token read from JSON. Gson fills the field by reflection, while the
 * private setter keeps callers from replacing it. Equality and toString depend on that token
 * alone.
 */
package chatthreads

import com.google.gson.annotations.SerializedName

class ThreadsIntegrationTokenResponse() {

    @SerializedName("authorizationToken")
    var authorizationToken: String? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadsIntegrationTokenResponse) return false


        if (authorizationToken != other.authorizationToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Returns 0 when the token is null, consistent with equals accepting null tokens.
        return authorizationToken?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ThreadsIntegrationTokenResponse(authorizationToken=$authorizationToken)"
    }
}
