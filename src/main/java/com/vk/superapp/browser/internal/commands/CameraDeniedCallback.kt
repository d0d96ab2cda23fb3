/*
 * Forwards a camera permission denial to the owner command, ignoring the permissions list.
 */
package com.vk.superapp.browser.internal.commands

internal class CameraDeniedCallback(private val owner: CameraCommand) : Function1<List<Any>, Unit> {

    override fun invoke(permissions: List<Any>) {
        CameraCommand.onPermissionDenied(owner)
    }
}
