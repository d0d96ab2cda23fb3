package com.vk.superapp.api.internal

import com.vk.superapp.api.analytics.AnalyticsParams

/**
 * This api request type must be used in case request must contain analytics info
 */
abstract class AnalyticsApiRequest<T : Any>(
    methodName: String
) : WebApiRequest<T>(methodName) {
    /**
     * Analytics pairs are added first, so any later addParam with the same key comes after them in
     * the request.
     */
    init {
        AnalyticsParams().toPairs().forEach {
            addParam(it.first, it.second)
        }
        setAuthorized(true)
        applyDefaults()
        setCacheable(true)
    }
}
