/*
 * Screen contract the presenter drives: builds the paginated list, shows selected friends, reports
 * errors.
 */
package com.vk.superapp.browser.internal.ui.friends

import com.vk.dto.common.id.UserId
import com.vk.lists.PaginatedDelegate

internal interface FriendsView {

    fun setupList(builder: PaginatedDelegate.PaginatedDelegateBuilder): PaginatedDelegate
    fun setSelectedFriends(ids: Set<UserId>)
    fun showError()
}
