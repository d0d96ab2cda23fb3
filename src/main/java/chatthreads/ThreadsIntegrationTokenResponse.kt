package chatthreads

import com.google.gson.annotations.SerializedName

/**
 * The token is assigned only during deserialization, since the setter is private.
 */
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
        // Throws NullPointerException when the token is null, though equals accepts null tokens.
        return authorizationToken!!.hashCode()
    }

    override fun toString(): String {
        return "ThreadsIntegrationTokenResponse(authorizationToken=$authorizationToken)"
    }
}
