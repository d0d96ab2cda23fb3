package com.vk.superapp.api.cookiejar

import android.content.Context
import com.vk.api.sdk.s_2
import n6.l_2
import n6.m_2
import n6.t_2
import java.util.concurrent.ConcurrentHashMap

/**
 * Cookie jar that persists only the names in cookieNames to SharedPreferences and mirrors them in
 * an in-memory cache; every other cookie is dropped.
 */
class SharedPreferencesCookieJar(context: Context) : m_2 {

    private val cookieNames = arrayOf("solution429")

    companion object {
        private fun getSessionId(): String {
            return s_2.b()
        }
    }

    private val prefs = context.getSharedPreferences(
        "cookieStoragePrefs", Context.MODE_PRIVATE
    )

    private val cookieCache = ConcurrentHashMap<String, l_2>()

    private fun buildKey(prefix: String, name: String) = prefix + name

    override fun a(url: t_2, cookies: List<l_2>) {
        for (cookieName in cookieNames) {
            // Only the first cookie with a matching name is kept; later duplicates in the same
            // response are ignored.
            val cookie = cookies.firstOrNull { it.i() == cookieName } ?: continue
            cookieCache[cookie.i()] = cookie

            // Value and expiry are stored under separate keys per name, so both must be written
            // and removed together.
            prefs.edit()
                .putString(buildKey("cookieValue", cookie.i()), cookie.n())
                .putLong(buildKey("cookieExpires", cookie.i()), cookie.f())
                .apply()
        }
    }

    override fun b(url: t_2): List<l_2> {
        val result = mutableListOf<l_2>()

        for (cookieName in cookieNames) {
            val cached = cookieCache[cookieName]
            // Expiry is compared with the current time in milliseconds; an expired entry is purged
            // from both cache and preferences rather than returned.
            if (cached != null && cached.f() < System.currentTimeMillis()) {
                // Cookie expired
                cookieCache.remove(cached.i())
                prefs.edit()
                    .remove(buildKey("cookieValue", cached.i()))
                    .remove(buildKey("cookieExpires", cached.i()))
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
            // Cookies restored from preferences get the domain from getSessionId, not from the
            // request url.
            val cookie = if (value != null) {
                // A missing expiry reads as 0, which the check below treats as already expired.
                val expires = prefs.getLong(buildKey("cookieExpires", cookieName), 0L)
                l_2.a_2()
                    .e(cookieName)
                    .f(value)
                    .d(expires)
                    .b(getSessionId())
                    .a()
            } else null

            if (cookie != null && cookie.f() < System.currentTimeMillis()) {
                // Expired cookie
                cookieCache.remove(cookie.i())
                prefs.edit()
                    .remove(buildKey("cookieValue", cookie.i()))
                    .remove(buildKey("cookieExpires", cookie.i()))
                    .apply()
                continue
            }

            if (cookie != null) {
                result.add(cookie)
                // Restored cookies are cached so later loads skip the preferences lookup.
                cookieCache[cookie.i()] = cookie
            }
        }

        return result
    }
}
