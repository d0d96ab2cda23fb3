package com.vk.superapp.sessionmanagment.api.domain

import com.vk.dto.common.id.UserId

/**
 * A stored user session. [SessionInfo] is a session filled with the account's tokens and profile.
 */
sealed class Session {

    /**
     * A session with everything needed to sign the account in again.
     */
    data class SessionInfo(
        val tokens: Tokens,
        val profile: Profile
    ) : Session()

    /**
     * The access token of the session and its lifetime in seconds.
     */
    data class Tokens(
        val accessToken: String,
        val expiresIn: Int
    )

    /**
     * The account the session belongs to.
     */
    data class Profile(
        val userId: UserId
    )
}
