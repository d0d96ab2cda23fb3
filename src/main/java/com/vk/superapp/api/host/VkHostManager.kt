/*
 * Tracks the current and previous API host so that a failed request's host can be rewritten. Both
 * methods are synchronized, and init must run before them because the host fields are lateinit.
 * resolveHost refreshes the pair from a fetched text file only when the request host contains the
 * current host; otherwise it rewrites using the stored pair.
 */
package com.vk.superapp.api.host

import com.vk.superapp.core.utils.WebLogger
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request

object VkHostManager {

    @Volatile
    private lateinit var actualVkHost: String

    @Volatile
    private lateinit var oldVkHost: String
    private lateinit var updateHostListener: ((String) -> Unit)

    fun init(actualVkHost: String, updateHostListener: ((String) -> Unit)) {
        this.actualVkHost = actualVkHost
        this.oldVkHost = actualVkHost
        this.updateHostListener = updateHostListener
    }

    @Synchronized
    fun resolveHost(chain: Interceptor.Chain): String {
        val host = chain.request().url.host

        val targetHost = if (host.contains(actualVkHost)) {
            val response = chain.proceed(
                Request.Builder()
                    .url("https://vk.ru/domain.txt")
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .get()
                    .build()
            )
            if (!response.isSuccessful) {
                response.close()
                WebLogger.logDebug("Use saved actual host: $actualVkHost")
                return host.replace(oldVkHost, actualVkHost)
            }
            // The body, minus one trailing newline, becomes the current host and the prior current
            // host becomes old. For example, request host api.a.test with current a.test and body
            // b.test yields api.b.test.
            val newVkDeactiveHost = response.body!!.string().removeSuffix("\n")
            oldVkHost = actualVkHost
            actualVkHost = newVkDeactiveHost
            updateHostListener(newVkDeactiveHost)
            WebLogger.logDebug("Load actual host: $actualVkHost")
            host.replace(oldVkHost, actualVkHost)
        } else {
            WebLogger.logDebug("Use saved actual host: $actualVkHost")
            host.replace(oldVkHost, actualVkHost)
        }

        return targetHost
    }

    @Synchronized
    fun updateHost(host: String) {
        // Setting both fields equal makes later replacements no-ops until resolveHost loads a new
        // host.
        if (actualVkHost == host) return
        actualVkHost = host
        oldVkHost = host
    }
}
