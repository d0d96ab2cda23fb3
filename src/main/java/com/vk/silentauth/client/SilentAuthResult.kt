package com.vk.silentauth.client

import com.vk.silentauth.SilentAuthInfo

/**
 * Results of asking the sign-in providers for their silent-auth users.
 */
class SilentAuthResult private constructor() {

    /**
     * What one provider returned: its [users], or the [error] it failed with.
     */
    data class SilentAuthResultItem(
        val users: List<SilentAuthInfo>,
        val error: Throwable? = null,
    )
}
