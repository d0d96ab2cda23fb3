package com.vk.superapp.browser.internal.utils

import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The permissions the user gave one mini app on this device (location, e-mail): they are kept on
 * the server for the app and the device, read through the device permissions of the app and
 * granted one at a time.
 */
class VkUiPermissionsHandler(private val appId: Long) {

    /**
     * A permission of the app; [permissionName] is its name on the server.
     */
    enum class Permissions(val permissionName: String) {
        EMAIL("email"),
        GEO("location")
    }

    /**
     * Records that the user granted [permission] to the app; emits the server's answer.
     */
    fun grantPermission(permission: Permissions): Observable<Boolean> =
        SuperappBridges.api.getUserInfoBridge().setAppShortName(appId, permission.permissionName)

    /**
     * Looks up whether the app already holds [permission]: [onResult] gets the answer, a failed
     * lookup calls [onError].
     */
    fun requestPermission(
        permission: Permissions,
        onResult: (Boolean) -> Unit,
        onError: () -> Unit
    ): Disposable =
        SuperappBridges.api.getUserInfoBridge().getAppInfo(appId)
            .subscribe(
                { permissions -> onResult(permissions.grantedPermissions.contains(permission.permissionName)) },
                { onError() }
            )
}
