package com.vk.superapp.browser.internal.cache

import com.vk.superapp.api.dto.app.WebApiApplication
import java.util.concurrent.ConcurrentHashMap

/**
 * Ids of the mini apps held open in memory; filled by [AppsCacheInMemoryManager].
 */
internal object AppCache {

    private val appIds = ConcurrentHashMap.newKeySet<Long>()

    fun put(appId: Long) {
        appIds.add(appId)
    }

    fun remove(appId: Long) {
        appIds.remove(appId)
    }

    /**
     * False for a launch without an application.
     */
    fun contains(app: WebApiApplication?): Boolean = app != null && appIds.contains(app.id)
}
