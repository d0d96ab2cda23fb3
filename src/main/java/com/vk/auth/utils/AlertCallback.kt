/*
 * Alert listener that ignores action clicks and leaves dismissal to the AlertListener default
 * onDismiss behaviour.
 */
package com.vk.auth.utils

import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData

internal class AlertCallback : SuperappUiRouterBridge.AlertListener {
    override fun onActionClick(data: VkAlertData.AlertAction) {}

    override fun onDismiss() {
        super.onDismiss()
    }
}
