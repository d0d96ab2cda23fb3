/*
 * Last signed auth step; passes true, so the id is sent as requestId.
 */
package auth.flow

import ru.quasano.money.auth.model.v2.AuthParamsSigner

class FinalAuthRequest(
    clientId: String,
    requestId: String?,
    credentials: AuthParamsSigner
) : AuthRequestBase(clientId, requestId, true, credentials)
