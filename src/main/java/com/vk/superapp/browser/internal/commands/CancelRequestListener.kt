/*
 * Used as the negative-button listener of the leave-group dialog; onCancelRequest reports
 * LEAVE_GROUP as failed with USER_DENIED through the command's bridge, if there is one.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.dto.ModalDialogData
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

class CancelRequestListener(
    private val command: GroupLeaveCommand
) : ModalDialogData.ButtonListener {

    override fun onCancelRequest() {
        command.bridge?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.USER_DENIED)
    }
}
