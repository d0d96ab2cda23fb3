package com.vk.auth.internal

import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.SilentTokenExchanger
import com.vk.auth.main.VkFastLoginModifiedUser
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.superappApi

/**
 * The exchanger of the web sign-in (VkClientAuthLibConfig uses it when web auth is on and the
 * external auth method is WEB): the host app has no backend of its own for silent tokens, so the
 * token goes to the auth server's silent-token check, which answers with an access token.
 */
internal class WebSilentTokenExchanger : SilentTokenExchanger {

    override fun exchangeSilentToken(
        user: SilentAuthInfo,
        modifiedUser: VkFastLoginModifiedUser?,
        source: SilentAuthSource
    ): SilentTokenExchanger.ExchangeResult {
        // Runs on a worker thread (AuthHelper subscribes on io and turns a failure into an error
        // result), so the answer is awaited here.
        val result = superappApi.getConfigBridge()
            .authBySilentToken(VkAuthState.create(), user.token, user.uuid, null)
            .blockingFirst()
        return SilentTokenExchanger.ExchangeResult.Success(result.accessToken, result.uid.value)
    }
}
