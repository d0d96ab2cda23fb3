/*
 * Builds an apps.uninstall call whose only parameter is the app id.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.OkBooleanRequest

class AppUninstallRequest(appId: Long) : OkBooleanRequest("apps.uninstall") {

    init {
        addParam("app_id", appId)
    }
}
