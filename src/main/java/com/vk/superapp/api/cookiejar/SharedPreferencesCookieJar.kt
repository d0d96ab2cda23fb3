/*
 * Keeps only cookies whose names are in a fixed list, holding them in an in-memory map and in a
 * private SharedPreferences file so they survive a restart. saveFromResponse writes each matching
 * cookie to both stores. loadForRequest reads the map first, then falls back to the stored value
 * and expiry, rebuilding a Cookie whose domain is the current ApiHostConfig host. Expired entries
 * are deleted from both stores when found. Neither method looks at the URL, so every request gets
 * the same cookies.
 */
package com.vk.superapp.api.cookiejar

import android.content.Context
import com.vk.api.sdk.ApiHostConfig
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

class SharedPreferencesCookieJar(context: Context) : CookieJar {

    /**
     * Only names in this array are ever stored or sent; any other cookie in a response is ignored.
     */
    private val cookieNames = arrayOf("solution429")

    companion object {
        private fun getSessionId(): String {
            return ApiHostConfig.getHost()
        }
    }

    /**
     * Keys are built by buildKey as prefix plus name, e.g. "cookieValue" + "solution429" gives
     * "cookieValuesolution429".
     */
    private val prefs = context.getSharedPreferences(
        "cookieStoragePrefs", Context.MODE_PRIVATE
    )

    /**
     * Keyed by cookie name, so a newer cookie replaces an older one with the same name; the
     * concurrent map allows calls from several threads at once.
     */
    private val cookieCache = ConcurrentHashMap<String, Cookie>()

    private fun buildKey(prefix: String, name: String) = prefix + name

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookieName in cookieNames) {
            // If a response carries the same name twice, only the first cookie is kept.
            val cookie = cookies.firstOrNull { it.name == cookieName } ?: continue
            // The map is updated before the asynchronous apply(), so a load right after this sees
            // the cookie even if the disk write has not finished.
            cookieCache[cookie.name] = cookie

            prefs.edit()
                .putString(buildKey("cookieValue", cookie.name), cookie.value)
                .putLong(buildKey("cookieExpires", cookie.name), cookie.expiresAt)
                .apply()
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val result = mutableListOf<Cookie>()

        for (cookieName in cookieNames) {
            val cached = cookieCache[cookieName]
            // The comparison is strict, so a cookie whose expiresAt equals the current millisecond
            // is still sent.
            if (cached != null && cached.expiresAt < System.currentTimeMillis()) {
                // Cookie expired
                cookieCache.remove(cached.name)
                // Without removing the stored copy too, the fallback below would rebuild the
                // expired cookie on the next request.
                prefs.edit()
                    .remove(buildKey("cookieValue", cached.name))
                    .remove(buildKey("cookieExpires", cached.name))
                    .apply()
                continue
            }

            // Check cache first
            if (cached != null) {
                result.add(cached)
                continue
            }

            // Fallback to SharedPreferences
            val value = prefs.getString(buildKey("cookieValue", cookieName), null)
            val cookie = if (value != null) {
                // A value stored without an expiry reads as 0L, so the rebuilt cookie counts as
                // expired and is deleted below.
                val expires = prefs.getLong(buildKey("cookieExpires", cookieName), 0L)
                // Only name, value and expiry are stored, so the domain comes from the host at
                // load time.
                Cookie.Builder()
                    .name(cookieName)
                    .value(value)
                    .expiresAt(expires)
                    .domain(getSessionId())
                    .build()
            } else null

            if (cookie != null && cookie.expiresAt < System.currentTimeMillis()) {
                // Expired cookie
                cookieCache.remove(cookie.name)
                prefs.edit()
                    .remove(buildKey("cookieValue", cookie.name))
                    .remove(buildKey("cookieExpires", cookie.name))
                    .apply()
                continue
            }

            if (cookie != null) {
                result.add(cookie)
                // Caching here lets later requests skip the SharedPreferences read.
                cookieCache[cookie.name] = cookie
            }
        }

        return result
    }
}
