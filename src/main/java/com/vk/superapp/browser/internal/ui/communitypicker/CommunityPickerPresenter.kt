/*
 * Sends a tapped group either to an "unavailable" notice or to the add-group confirmation,
 * depending on whether its container allows installing.
 */
package com.vk.superapp.browser.internal.ui.communitypicker

import com.vk.superapp.api.dto.app.AppsGroupsContainer

internal class CommunityPickerPresenter(
    private val view: CommunityPickerView
) : GroupPicker {

    private var groups: List<AppsGroupsContainer> = emptyList()

    override fun pickGroup(container: AppsGroupsContainer) {
        if (!container.isCanInstall) {
            view.showGroupUnavailable()
            return
        }

        view.showAddGroupDialog(container)
    }
}
