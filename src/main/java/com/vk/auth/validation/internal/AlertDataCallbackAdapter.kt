/*
 * Adapts a plain Kotlin lambda to the bridge's AlertCallback interface, forwarding every alert
 * action to it unchanged.
 */
package com.vk.auth.validation.internal

import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData

class AlertDataCallbackAdapter internal constructor(
    private val callback: (VkAlertData.AlertAction) -> Unit
) : SuperappUiRouterBridge.AlertCallback {

    override fun onAction(data: VkAlertData.AlertAction) {
        callback(data)
    }

}
