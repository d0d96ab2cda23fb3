package com.vk.superapp.api.internal.oauthrequests

import com.vk.auth.api.models.AuthResult
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.internal.AuthCommand
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

/**
 * Signs in as [userId] with an exchange token issued for that user; [initiator] tells the server
 * what started the sign-in.
 */
internal class AuthByExchangeToken(
    oauthHost: String,
    userId: UserId,
    exchangeToken: String,
    clientId: Int,
    initiator: Initiator
) : AuthCommand(
    url = "https://$oauthHost/auth_by_exchange_token",
    clientId = clientId
) {
    init {
        addParam("user_id", userId.value.toString())
        addParam("exchange_token", exchangeToken)
        // An initiator without a server name is left out.
        addParam("initiator", initiator.value)
    }

    /**
     * Starts from a fresh auth state, as no earlier login steps lead here.
     */
    override fun buildAuthResult(authAnswer: AuthAnswer): AuthResult =
        AuthCommandHelper.createAuthResult(authAnswer, VkAuthState.create())

    /**
     * What started the sign-in, by the name the server knows it under.
     */
    enum class Initiator(val value: String?) {
        NO_INITIATOR(null)
    }
}
