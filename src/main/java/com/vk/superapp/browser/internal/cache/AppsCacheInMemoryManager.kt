package com.vk.superapp.browser.internal.cache

import com.vk.superapp.browser.internal.cache.contract.AppsCache

/**
 * The in-memory [AppsCache]: an app counts as cached from the moment its browser opens it until the
 * browser closes it.
 */
class AppsCacheInMemoryManager : AppsCache {

    override fun openApp(appId: Long) {
        AppCache.put(appId)
    }

    override fun closeApp(appId: Long) {
        AppCache.remove(appId)
    }
}
