/*
 * Alert handler that ignores every action it receives.
 */
package com.vk.auth.validation.internal

import com.vk.superapp.bridges.dto.VkAlertData

internal object EmptyAlertHandler : (VkAlertData.AlertAction) -> Unit {
    override fun invoke(action: VkAlertData.AlertAction) = Unit
}
