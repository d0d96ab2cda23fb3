/*
 * Returns a new, stateless StatsApi on each create call. Both of its methods pass their arguments
 * straight through to the matching builder in StatsApi.StatsRequests, passing the object itself as
 * the api argument.
 */
package com.vk.superapp.api.generated.stats

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.common.api.generated.ApiCall

object StatsApiFactory {
    fun create(): StatsApi {
        return object : StatsApi {
            override fun trackEvents(events: String, deviceId: String?): ApiCall<BaseOkResponseDto> {
                            return StatsApi.StatsRequests.trackEvents(this, events, deviceId)
                        }

            override fun trackVisitor(appId: Int?): ApiCall<BaseOkResponseDto> {
                            return StatsApi.StatsRequests.trackVisitor(this, appId)
                        }
        }
    }
}
