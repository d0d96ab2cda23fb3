package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.VKHttpPostCall
import com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken
import org.json.JSONArray
import java.io.IOException

/**
 * Extends a silent token with the user's password; the tokens and uuids of the other providers
 * go along, paired by position, and come back extended as hashes.
 */
internal class AuthWithSilentPasswordCommand(
    oauthHost: String,
    private val clientId: Int,
    private val silentToken: String,
    private val password: String,
    private val silentTokenUuid: String,
    private val providedTokens: List<String>,
    private val providedUuids: List<String>
) : com.vk.api.sdk.internal.ApiCommand<VkAuthExtendedSilentToken>() {

    private val url = "https://$oauthHost/auth_with_silent_password"

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun c(manager: VKApiManager): VkAuthExtendedSilentToken {
        // Posted as a form with the manager's API version; the lists go out comma-separated.
        val call = VKHttpPostCall.a_2()
            .m(url)
            .j(false)
            .b("client_id", clientId.toString())
            .b("v", manager.l().A())
            .b("token", silentToken)
            .b("password", password)
            .b("uuid", silentTokenUuid)
            .b("provided_tokens", providedTokens.joinToString(","))
            .b("provided_uuids", providedUuids.joinToString(","))
            .apply {
                // The device id is added only when non-empty, so no blank parameter is sent.
                manager.l().n().value.takeIf { it.isNotEmpty() }?.let { b("device_id", it) }
            }
            .c()

        return manager.h(call) { json ->
            VkAuthExtendedSilentToken(
                silentToken = json.getString("silent_token"),
                silentTokenUuid = json.getString("silent_token_uuid"),
                expireTime = json.optLong("expire_time"),
                providedHashes = json.optJSONArray("provided_hashes").toStringList(),
                providedUuids = json.optJSONArray("provided_uuids").toStringList()
            )
        }
    }

    /**
     * An absent array reads as an empty list.
     */
    private fun JSONArray?.toStringList(): List<String> =
        if (this == null) emptyList() else List(length()) { getString(it) }
}
