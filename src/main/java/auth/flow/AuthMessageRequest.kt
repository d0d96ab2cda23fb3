/*
 * Signed request body asking for an auth message of the given type and message format.
 */
package auth.flow

import com.google.gson.annotations.SerializedName
import ru.quasano.money.auth.model.v2.AuthParamsSigner
import ru.quasano.money.auth.model.v2.AuthType
import ru.quasano.money.auth.model.v2.MessageFormat

/**
 * Passes false to the base, so the given id goes out as authContextId, never as requestId.
 */
class AuthMessageRequest(
    clientId: String,
    authContextId: String?,
    credentials: AuthParamsSigner,
    @SerializedName("authType") private val authType: AuthType?,
    @SerializedName("messageFormat") private val messageFormat: MessageFormat

) : AuthRequestBase(clientId, authContextId, false, credentials)
