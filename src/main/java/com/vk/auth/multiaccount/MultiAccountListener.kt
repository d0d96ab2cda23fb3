package com.vk.auth.multiaccount

import com.vk.dto.common.id.UserId

interface MultiAccountListener {

    fun onUserUpdated(user: MultiAccountUser)

    /**
     * Receives only the id, so the listener must find the matching user on its own.
     */
    fun onUserSelected(userId: UserId)

    fun onAddAccount()

}
