/*
 * After camera permission is granted, publishes a permission-granted event for the owner's app id,
 * then hands the owner's UI to the global UI router.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.utils.BrowserEvents
import com.vk.superapp.browser.utils.VkUiPermissionGranted

internal class CameraPermissionGrantAction(private val owner: CameraCommand) : Function0<Unit> {

    override fun invoke() {
        BrowserEvents.events.accept(
            VkUiPermissionGranted(
                CameraCommand.getAppId(owner),
                listOf(VkUiPermissionGranted.Permission.CAMERA.permissionName)
            )
        )
        SuperappBridges.uiRouter.setUi(CameraCommand.getUi(owner))
    }
}
