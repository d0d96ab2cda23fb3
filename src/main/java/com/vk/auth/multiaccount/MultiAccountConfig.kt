/*
 * Holds the multi-account settings: whether pushes are limited to the active user, the user limit,
 * and a counter function for each user.
 */
package com.vk.auth.multiaccount

import com.vk.dto.common.id.UserId

data class MultiAccountConfig(
    val isActiveUserPushesOnly: Boolean,
    val maxUsers: Int,
    val counterGetter: (UserId) -> Int
) {
    companion object {
        /**
         * By default there are at most 3 users, and the counter returns 0 for every user.
         */
        val DEFAULT = MultiAccountConfig(
            isActiveUserPushesOnly = true,
            maxUsers = 3,
            counterGetter = { 0 }
        )
    }
}
