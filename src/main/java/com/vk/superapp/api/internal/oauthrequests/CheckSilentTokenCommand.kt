/*
 * Builds the request that checks a silent token at the check_silent_token endpoint. It sends the
 * token, the uuid, an optional sid and the steps the given auth state marks as skipped, then
 * converts the answer using that same auth state.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

internal class CheckSilentTokenCommand(
    oauthHost: String,
    clientId: Int,
    silentToken: String,
    uuid: String,
    sid: String?,
    private val authState: VkAuthState
) : com.vk.superapp.api.internal.AuthCommand(
    url = "https://$oauthHost/check_silent_token",
    clientId = clientId,
    isNoHash = true
) {
    init {
        // Skipped steps are sent as their aliases joined by commas, so aliases a and b give "a,b".
        // An empty list yields an empty value.
        val skipString = authState.skippedSteps
            .map { it.alias }
            .joinToString(",")

        addParam("token", silentToken)
        addParam("uuid", uuid)
        addParam("skip", skipString)
        addParam("sid", sid)
    }

    /**
     * The same authState used to build the skip list is passed to the result builder.
     */
    override fun buildAuthResult(authAnswer: AuthAnswer): AuthResult = AuthCommandHelper.createAuthResult(authAnswer, authState)
}
