package com.vk.api.sdk.utils

import com.vk.api.sdk.VKApiCredentials

/**
 * Reads from a list of credentials.
 */
object h_2 {

    /**
     * The access token of the first credentials in [credentials]; empty when there are none.
     */
    @JvmStatic
    fun a(credentials: List<VKApiCredentials>): String = credentials.firstOrNull()?.accessToken.orEmpty()
}
