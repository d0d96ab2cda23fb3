/*
 * Builds an apps.addToMenu call whose only parameter is the app id.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.OkBooleanRequest

class AppAddToMenuRequest(appId: Long) : OkBooleanRequest("apps.addToMenu") {

    init {
        addParam("app_id", appId)
    }
}
