/*
 * Handles the email permission dialog for VkUiGetEmailCommand. Deny and cancel both send
 * USER_DENIED for GET_EMAIL and log a deny event; allow grants the EMAIL permission and fetches
 * the email only after that grant succeeds.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.dto.PermissionDialog
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.core.errors.VkAppsErrors

class GetEmailPermissionCallback internal constructor(
    private val command: VkUiGetEmailCommand
) : PermissionDialog.Listener {

    override fun onDenied() {
        command.bridge?.sendEventFailed(JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.USER_DENIED)
        command.analytics?.trackEvent("get_email", mapOf("action" to "deny"))
    }

    override fun onAllowed() {
        command.permissionsHandler?.grantPermission(VkUiPermissionsHandler.Permissions.EMAIL)?.let {
            // If the grant fails, the exception is sent to the bridge and requestEmail is not
            // called.
            command.disposables?.add(
                it.subscribe({
                    VkUiGetEmailCommand.requestEmail(command)
                }, { exception ->
                    command.bridge?.sendError(JsApiMethodType.GET_EMAIL, exception)
                })
            )
            // The allow event is logged when the grant starts, not when it finishes, and only when
            // a permissions handler exists.
            command.analytics?.trackEvent("get_email", mapOf("action" to "allow"))
        }
    }

    override fun onCancel() {
        command.bridge?.sendEventFailed(JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.USER_DENIED)
        command.analytics?.trackEvent("get_email", mapOf("action" to "deny"))
    }
}
