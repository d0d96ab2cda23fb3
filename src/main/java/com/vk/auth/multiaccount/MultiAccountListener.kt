package com.vk.auth.multiaccount

import com.vk.dto.common.id.UserId

/**
 * Actions of the switcher's rows: the user rows, the swipe-to-log-out gesture and the trailing
 * "add" row.
 */
interface MultiAccountListener {

    fun onUserSelected(user: MultiAccountUser)

    /**
     * Receives only the id taken from the swiped row's tag, so the listener must find the matching
     * user on its own.
     */
    fun onLogoutRequested(userId: UserId)

    fun onLogoutAll()

    fun onAddAccountClick()

}
