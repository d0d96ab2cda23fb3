/*
 * When the user confirms the permission dialog, starts the owner's membership check for the group
 * held in the given info.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.bridges.dto.PermissionDialog

class AllowMessagesPermissionCallback internal constructor(
    private val owner: GroupLeaveCommand,
    private val info: WebGroupShortInfo
) : PermissionDialog.ConfirmListener {

    override fun onConfirm() {
        owner.startMembershipCheck(info.group.id)
    }
}
