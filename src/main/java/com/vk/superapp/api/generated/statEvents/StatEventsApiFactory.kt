/*
 * Supplies a StatEventsApi by returning a new anonymous object on each create call. That object
 * holds no state. Each of its methods forwards its arguments unchanged to the builder of the same
 * remote method in StatEventsApi.StatEventsRequests, passing itself as the api argument. The
 * result is an unexecuted ApiCall.
 */
package com.vk.superapp.api.generated.statEvents

import com.google.gson.JsonElement
import com.vk.api.generated.statEvents.dto.StatEventsBaseResponseDto
import com.vk.common.api.generated.ApiCall

object StatEventsApiFactory {
    fun create(): StatEventsApi {
        return object : StatEventsApi {
            /**
             * Overrides cannot restate defaults, so a call through the StatEventsApi type still
             * gets the interface's null default for sig.
             */
            override fun statEventsAddSAKMobile(events: List<JsonElement>, sig: String?): ApiCall<StatEventsBaseResponseDto> {
                            // The name differs from the builder it calls; this is the path that
                            // targets statEvents.addSAKMobile.
                            return StatEventsApi.StatEventsRequests.addSAKMobile(this, events, sig)
                        }

            override fun add(events: List<JsonElement>, sig: String?): ApiCall<StatEventsBaseResponseDto> {
                            return StatEventsApi.StatEventsRequests.add(this, events, sig)
                        }

            override fun addAnonymously(events: List<JsonElement>): ApiCall<StatEventsBaseResponseDto> {
                            return StatEventsApi.StatEventsRequests.addAnonymously(this, events)
                        }

            override fun addSAKMobileAnonymously(events: List<JsonElement>): ApiCall<StatEventsBaseResponseDto> {
                            return StatEventsApi.StatEventsRequests.addSAKMobileAnonymously(this, events)
                        }
        }
    }
}
