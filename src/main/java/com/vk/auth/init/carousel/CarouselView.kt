/*
 * Callbacks a carousel presenter uses to show users and selection; credential filling is ignored
 * by default.
 */
package com.vk.auth.init.carousel

import com.vk.auth.base.LoginAuthView
import com.vk.superapp.api.dto.auth.UserItem

interface CarouselView : LoginAuthView {

    fun onUserSelected(user: UserItem)
    fun showUsers(users: List<UserItem>, selectedIndex: Int)

    fun updateSelectedUser(users: List<UserItem>, selectedIndex: Int)

    override fun fillCredentials(login: String, password: String?) {}

}
