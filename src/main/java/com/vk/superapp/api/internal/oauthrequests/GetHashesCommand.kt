package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.executeCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.superapp.api.chain.auth.AuthChainCall
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.AuthInfoDto
import com.vk.superapp.core.api.models.WebAuthAnswer
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class GetHashesCommand(
    oauthHost: String,
    private val clientId: Int,
    private val clientSecret: String,
    private val anonymousToken: String?
) : com.vk.api.sdk.internal.a_2<AuthInfoDto>() {

    private val hashesUrl = "https://$oauthHost/get_hashes"

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun c(manager: VKApiManager): AuthInfoDto {
        val url = hashesUrl
        val args = mutableMapOf<String, String>().apply {
            // Authenticates with the anonymous token when one is given, otherwise with the client
            // id and secret; the two are never both sent.
            when (anonymousToken) {
                null -> {
                    put("client_id", clientId.toString())
                    put("client_secret", clientSecret)
                }
                else -> {
                    put("anonymous_token", anonymousToken)
                }
            }
            // The device id is added only when non-empty, so no blank parameter is sent.
            if (manager.l().n().value.isNotEmpty()) put("device_id", manager.l().n().value)
        }
        // Encodes the arguments as a form body using the manager's API version.
        val query = QueryStringGenerator.b(args, manager.l().A(), null, 0)
        val urlPostBody = HttpUrlPostCall(
            url,
            SuperappApiCore.debugConfig.timeoutMs,
            SuperappApiCore.debugConfig.retryCount,
            query.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
        )

        // The chain call is assumed to yield a WebAuthAnswer; any other result fails the cast.
        val hashesResponse = manager.executeCall(urlPostBody, AuthChainCall(manager, urlPostBody, "")) as WebAuthAnswer
        // getValue throws if the response has no "nonce", and the cast fails if it is not a
        // string.
        val hashesResponseToDto = AuthInfoDto(hashesResponse.allParams.getValue("nonce") as String)
        return hashesResponseToDto
    }
}
