/*
 * Base for request bodies; each subclass serializes the client id as clientId.
 */
package auth.flow

import com.google.gson.annotations.SerializedName

abstract class ClientRequest(
    @SerializedName("clientId") private val clientId: String
)
