/*
 * Runs after the user allows location for the app: it publishes a permission-granted event for the
 * app id, then asks for the GEO permission through the permissions handler.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.browser.utils.BrowserEvents
import com.vk.superapp.browser.utils.VkUiPermissionGranted

internal class GeoPermissionGrantAction(
    private val owner: GeoDataCommand,
    private val watchPosition: Boolean,
    private val highAccuracy: Boolean
) : Function0<Unit> {

    override fun invoke() {
        BrowserEvents.events.accept(
            VkUiPermissionGranted(
                owner.appId,
                listOf(VkUiPermissionGranted.Permission.LOCATION.permissionName)
            )
        )
        // The request's outcome goes to GeoGrantedCallback with the original watch and accuracy
        // flags, or to GeoDeniedAction; the request is kept in the owner's disposables.
        owner.disposables?.add(
            owner.permissionsHandler.requestPermission(
                VkUiPermissionsHandler.Permissions.GEO,
                GeoGrantedCallback(owner, watchPosition, highAccuracy),
                GeoDeniedAction(owner)
            )
        )
    }
}
