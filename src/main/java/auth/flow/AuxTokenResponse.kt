package auth.flow

import api.result.ObjectRequest
import com.google.gson.annotations.SerializedName
import network.converter.ApiEnvironment
import oauth.scope.Scope2

/**
 * Answer to [AuxTokenRequest]: the aux token issued for the requested scopes. When none was issued the
 * API sends the "error" code instead, and [auxToken], filled by Gson without Kotlin's null checks, is
 * null; callers check it or fail when they hand it on.
 */
class AuxTokenResponse(
    @SerializedName("aux_token") val auxToken: String,
    @SerializedName("error") val error: String?
) {

    /**
     * Asks the money API for an aux token limited to [scopes], sent space-separated as "scope".
     * Runs under the access token set on the client.
     */
    class AuxTokenRequest(scopes: Collection<Scope2>) : ObjectRequest<AuxTokenResponse>(AuxTokenResponse::class.java) {

        init {
            putParam("scope", Scope2.join(scopes))
        }

        override fun getUrl(environment: ApiEnvironment): String {
            return environment.moneyApi + "/token-aux"
        }
    }
}
