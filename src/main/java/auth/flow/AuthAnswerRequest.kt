/*
 * Signed request body sending the user's answer for an auth type.
 */
package auth.flow

import com.google.gson.annotations.SerializedName
import ru.quasano.money.auth.model.v2.AuthParamsSigner
import ru.quasano.money.auth.model.v2.AuthType

/**
 * Passes false to the base, so the given id is sent as authContextId rather than requestId.
 */
class AuthAnswerRequest(
    clientId: String,
    authContextId: String?,
    credentials: AuthParamsSigner,
    @SerializedName("authType") private val authType: AuthType?,
    @SerializedName("answer") private val answer: String
) : AuthRequestBase(clientId, authContextId, false, credentials)
