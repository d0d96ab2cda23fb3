/*
 * Builds an acknowledgement request for apps.setDevicePermissions that sets one named permission
 * of an app on this device, using the device id read from the API configuration.
 */
package com.vk.superapp.api.internal.requests.permission

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.AckBooleanRequest

/**
 * Helper class for `apps.setDevicePermissions`
 */
internal class SetDevicePermission(appId: Long, name: String, value: Boolean = true) :
    AckBooleanRequest("apps.setDevicePermissions") {
    init {
        putParam("app_id", appId)
        putStringParam("device_id", SuperappApiCore.apiConfig.deviceId.value)
        putStringParam("name", name)
        // The flag is sent as the text "true" or "false"; it defaults to true.
        putStringParam("value", if (value) "true" else "false")
    }
}
