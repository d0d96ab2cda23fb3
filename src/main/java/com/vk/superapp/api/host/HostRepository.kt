/*
 * Keeps ApiHostConfig's host in step with a stored copy. Construction restores a saved host if one
 * is present. setHost writes the config, then storage, then notifies each listener in registration
 * order.
 */
package com.vk.superapp.api.host

import android.content.Context
import com.vk.api.sdk.ApiHostConfig

/**
 * Репозиторий хоста
 */
class HostRepository(context: Context) {

    private val listeners = mutableListOf<(String) -> Unit>()
    private val hostPreferences = HostPreferences().apply { init(context) }

    init {
        hostPreferences.getHost()?.let(ApiHostConfig::setHost)
    }

    fun addListener(listener: (String) -> Unit) {
        listeners.add(listener)
        // A new listener gets the current host at once, not only on the next change.
        listener.invoke(getHost())
    }

    fun getHost(): String = ApiHostConfig.getHost()

    fun setHost(host: String) {
        ApiHostConfig.setHost(host)
        hostPreferences.saveHost(host)
        listeners.forEach { it(host) }
    }
}
