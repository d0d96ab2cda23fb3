/*
 * Summarises one batch of silent-auth result items into a JSON debug event and sends it. The event
 * holds the item count, the total number of users, trimmed error traces and the user agent.
 */
package com.vk.silentauth.client

import com.vk.stat.sak.model.DebugStatsEventKey
import com.vk.stat.sak.model.builders.EventBuilder
import com.vk.stat.sak.scheme.EventDescriptionItem
import com.vk.superapp.api.core.SuperappApiCore
import org.json.JSONObject
import kotlin.math.min

object VkSilentAuthDebugStats {

    fun reportDebugStats(resultItems: List<SilentAuthResult.SilentAuthResultItem>) {
        val servicesCount = resultItems.size
        val receivedUsersCount = resultItems.sumOf { it.users.size }
        // Each item contributes its stack trace cut to 200 characters. An item without an error
        // yields the text "null", so there is one segment per item; two items might give "null;
        // java.io.IOException...".
        val errorInfo = resultItems.joinToString(
            separator = "; ",
            transform = {
                val errorStr = it.error?.stackTraceToString().toString()
                errorStr.substring(0, min(errorStr.length, 200))
            }
        )
        // The device_id key is filled from the user agent string.
        val device = SuperappApiCore.userAgent
        val data = JSONObject()
            .put("services_count", servicesCount)
            .put("received_users_count", receivedUsersCount)
            .put("error_info", errorInfo)
            .put("device_id", device)
            .toString()
        EventBuilder(
            EventDescriptionItem(
                DebugStatsEventKey.SUPERAPPKIT_SILENT_AUTH.eventName,
                json = data
            )
        ).send()
    }
}
