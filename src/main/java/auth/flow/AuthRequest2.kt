/*
 * Signed request body that fetches an auth context using only the client and context ids.
 */
package auth.flow

import ru.quasano.money.auth.model.v2.AuthParamsSigner

class AuthContextGetRequest(
    clientId: String,
    authContextId: String?,
    credentials: AuthParamsSigner
) : AuthRequestBase(clientId, authContextId, false, credentials)
