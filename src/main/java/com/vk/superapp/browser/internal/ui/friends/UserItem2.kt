package com.vk.superapp.browser.internal.ui.friends

import com.vk.superapp.api.dto.user.WebUserShortInfo

/**
 * An item that represents a friend list user.
 */
internal class UserItem(val user: WebUserShortInfo) : FriendListItem()
