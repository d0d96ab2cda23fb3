/*
 * Display callbacks the presenter uses: the add-group confirmation, or a notice that the group
 * cannot be picked.
 */
package com.vk.superapp.browser.internal.ui.communitypicker

import com.vk.superapp.api.dto.app.AppsGroupsContainer

internal interface CommunityPickerView {

    fun showAddGroupDialog(appsGroupsContainer: AppsGroupsContainer)

    fun showGroupUnavailable()
}
