/*
 * Shared body for signed auth requests: the flag puts the id in requestId or authContextId, and
 * params are signed over both ids.
 */
package auth.flow

import com.google.gson.annotations.SerializedName
import java.security.GeneralSecurityException
import ru.quasano.money.auth.model.v2.AuthParams
import ru.quasano.money.auth.model.v2.AuthParamsSigner

abstract class AuthRequestBase(
    clientId: String,
    authContextId: String?,
    requesId: Boolean,
    credentials: AuthParamsSigner
) : ClientRequest(clientId) {
    /**
     * With requesId true only requestId carries the id; with false only authContextId does; a null
     * id leaves both null.
     */
    @SerializedName("authContextId")
    private val authContextId: String? = if (requesId) null else authContextId

    @SerializedName("requestId")
    private val requestId: String? = if (requesId) authContextId else null

    // Signing failures leave the request without auth params
    @SerializedName("authParams")
    private val authParams: AuthParams? = try {
        // Signs the constructor values joined by a colon, e.g. "c1:ctx9"; a null id gives
        // "c1:null".
        credentials.buildAuthParams("$clientId:$authContextId")
    } catch (e: GeneralSecurityException) {
        null
    }
}
