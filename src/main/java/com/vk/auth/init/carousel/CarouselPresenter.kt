/*
 * Contract a carousel fragment uses to load, select, remove and log in with saved users.
 */
package com.vk.auth.init.carousel

import com.vk.auth.base.AuthPresenter
import com.vk.superapp.api.dto.auth.UserItem

interface CarouselPresenter<V : CarouselView> : AuthPresenter<V> {
    fun loadUsers(fromCache: Boolean = false)
    fun selectUser(users: List<UserItem>, selectedIndex: Int)
    fun removeUser(users: List<UserItem>, selectedIndex: Int)
    fun continueLogin()
}
