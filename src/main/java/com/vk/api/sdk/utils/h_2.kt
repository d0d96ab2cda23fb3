package com.vk.api.sdk.utils

import com.vk.api.sdk.k_2

/**
 * Reads from a list of credentials.
 */
object h_2 {

    /**
     * The access token of the first credentials in [credentials]; empty when there are none.
     */
    @JvmStatic
    fun a(credentials: List<k_2>): String = credentials.firstOrNull()?.accessToken.orEmpty()
}
