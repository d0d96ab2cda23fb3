package com.vk.api.sdk.auth

/**
 * Gives the token calls are made with while no user is signed in.
 */
interface VKAnonymousTokenProvider {

    /**
     * The anonymous token, or null when none could be had.
     */
    val token: String?
}
