/*
 * Sends session error reports as analytics events on a background executor, packing the parameter
 * map into a JSON string under one fixed event name.
 */
package com.vk.superapp.sessionmanagment.impl

import com.vk.stat.Stat
import com.vk.stat.sak.model.builders.EventBuilder
import com.vk.stat.sak.scheme.EventDescriptionItem
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

internal class StatSessionInteractor(
    private val executor: ExecutorService
) : SessionInteractor {

    override fun reportError(params: Map<String, String>) {
        // Returns at once; the Future is dropped, so a failure inside sendEvent never reaches the
        // caller.
        executor.submit { sendEvent(EVENT_NAME, params) }
    }

    private companion object {
        const val EVENT_NAME = "superappkit_session_management_error"

        fun sendEvent(eventName: String, params: Map<String, String>) {
            // Waits up to five seconds for Stat; if it is still uninitialized the event is
            // dropped.
            Stat.awaitInitialization(5, TimeUnit.SECONDS)
            if (!Stat.isInitialized()) return

            val json = JSONObject()
            for ((key, value) in params) {
                json.put(key, value)
            }

            val eventData = json.toString()
            val event = EventDescriptionItem(eventName, json = eventData)
            EventBuilder(event).send()
        }
    }
}
