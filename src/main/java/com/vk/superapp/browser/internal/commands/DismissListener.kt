/*
 * Set as the cancel listener of the leave-group dialog; onCancel sends the same USER_DENIED
 * failure for LEAVE_GROUP that the negative button sends.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.dto.ModalDialogData
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

class DismissListener(
    private val command: GroupLeaveCommand
) : ModalDialogData.CancelListener {

    override fun onCancel() {
        command.bridge?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.USER_DENIED)
    }
}
