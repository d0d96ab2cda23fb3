/*
 * Reacts to the three outcomes of the geodata permission dialog. Denying and cancelling are
 * treated alike: USER_DENIED for GET_GEODATA plus a deny analytics event. Allowing records the GEO
 * grant through the permissions handler and requests a location once that grant completes.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.dto.PermissionDialog
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.core.errors.VkAppsErrors

class GeoPermissionCallback internal constructor(
    private val command: GeoDataCommand,
    private val watch: Boolean
) : PermissionDialog.Listener {

    override fun onDenied() {
        command.bridge?.sendEventFailed(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.USER_DENIED)
        command.analytics?.trackEvent("get_geodata", mapOf("action" to "deny"))
    }

    override fun onAllowed() {
        command.permissionsHandler?.grantPermission(VkUiPermissionsHandler.Permissions.GEO)?.let {
            // The grant subscription is added to the command's disposables; if the grant fails,
            // the exception goes to the bridge and no location is requested.
            command.disposables?.add(it.subscribe({
                command.requestLocation(watch)
            }, { exception ->
                command.bridge?.sendError(JsApiMethodType.GET_GEODATA, exception)
            }))
            // Logged as soon as the grant is started, before it completes or fails.
            command.analytics?.trackEvent("get_geodata", mapOf("action" to "allow"))
        }
    }

    override fun onCancel() {
        command.bridge?.sendEventFailed(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.USER_DENIED)
        command.analytics?.trackEvent("get_geodata", mapOf("action" to "deny"))
    }
}
