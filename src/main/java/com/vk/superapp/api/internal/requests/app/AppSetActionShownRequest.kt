/*
 * Reports apps.setActionShown for an app, sending the lifecycle event's key as show_type and the
 * action type unchanged.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.internal.OkBooleanRequest

class AppSetActionShownRequest(appId: Long, event: AppLifecycleEvent, actionType: String) :
    OkBooleanRequest("apps.setActionShown") {
    init {
        putParam("app_id", appId)
        putParam("show_type", event.key)
        putParam("action_type", actionType)
    }
}
