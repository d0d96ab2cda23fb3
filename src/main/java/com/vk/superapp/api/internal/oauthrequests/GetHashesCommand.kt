/*
 * Requests a nonce from the get_hashes endpoint of the OAuth host and wraps it in AuthInfoDto. The
 * command identifies itself by anonymous token or, when there is none, by client id and secret. It
 * also adds a device_id when the value reached through manager.l().n() is non-empty.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.VKHttpPostCall
import com.vk.superapp.api.dto.auth.AuthInfoDto
import java.io.IOException

internal class GetHashesCommand(
    oauthHost: String,
    private val clientId: Int,
    private val clientSecret: String,
    private val anonymousToken: String?
) : com.vk.api.sdk.internal.ApiCommand<AuthInfoDto>() {

    /**
     * Built once from oauthHost at construction.
     */
    private val hashesUrl = "https://$oauthHost/get_hashes"

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun c(manager: VKApiManager): AuthInfoDto {
        val url = hashesUrl
        // mutableMapOf keeps insertion order, so after v the parameters follow as client_id and
        // client_secret or anonymous_token, then device_id.
        val args = mutableMapOf<String, String>().apply {
            // Only one identity is sent. A non-null anonymousToken replaces the client id and
            // secret entirely, so clientSecret goes unused in that case.
            when (anonymousToken) {
                null -> {
                    put("client_id", clientId.toString())
                    put("client_secret", clientSecret)
                }
                else -> {
                    put("anonymous_token", anonymousToken)
                }
            }
            // device_id is omitted rather than sent empty, and the value is read once for the
            // check and again for the put.
            if (manager.l().n().value.isNotEmpty()) put("device_id", manager.l().n().value)
        }
        // Posted as a form with the manager's API version.
        val call = VKHttpPostCall.a_2()
            .m(url)
            .j(false)
            .b("v", manager.l().A())
            .apply { args.forEach { (key, value) -> b(key, value) } }
            .c()

        // getString throws if the response has no "nonce".
        return manager.h(call) { json -> AuthInfoDto(json.getString("nonce")) }
    }
}
