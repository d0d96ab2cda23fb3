package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.requests.permission.GetDevicePermissions
import com.vk.superapp.api.internal.requests.permission.SetDevicePermission
import io.reactivex.rxjava3.core.Observable

/**
 * Implements AppShortcutContract on top of the permission request classes. Each call issues one
 * WebApiRequest and emits its parsed result.
 */
internal class PermissionContractImpl : AppShortcutContract {

    override fun setAppShortName(appId: Long, name: String): Observable<Boolean> {
        // The short name is sent through SetDevicePermission; the Boolean reports the server's
        // answer.
        return WebApiRequest.toObservable(SetDevicePermission(appId, name))
    }

    override fun getAppInfo(appId: Long): Observable<AppPermissions> {
        return WebApiRequest.toObservable(GetDevicePermissions(appId))
    }
}
