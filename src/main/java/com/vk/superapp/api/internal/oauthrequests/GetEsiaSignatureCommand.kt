package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.VKHttpPostCall
import com.vk.superapp.api.dto.auth.VkEsiaSignature
import java.io.IOException

/**
 * Gets the signed parameters an ESIA (Gosuslugi) sign-in is opened with.
 */
internal class GetEsiaSignatureCommand(
    oauthHost: String,
    private val clientId: Int,
    private val clientSecret: String
) : com.vk.api.sdk.internal.ApiCommand<VkEsiaSignature>() {

    private val url = "https://$oauthHost/get_esia_signature"

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun c(manager: VKApiManager): VkEsiaSignature {
        // Posted as a form with the manager's API version, like the hashes request.
        val call = VKHttpPostCall.a_2()
            .m(url)
            .j(false)
            .b("client_id", clientId.toString())
            .b("client_secret", clientSecret)
            .b("v", manager.l().A())
            .apply {
                manager.l().n().value.takeIf { it.isNotEmpty() }?.let { b("device_id", it) }
            }
            .c()

        // getString throws if any of the four parts is missing.
        return manager.h(call) { json ->
            VkEsiaSignature(
                timestamp = json.getString("timestamp"),
                scope = json.getString("scope"),
                state = json.getString("state"),
                secret = json.getString("client_secret")
            )
        }
    }
}
