/*
 * Lists what the rate-me feature needs from outside: an analytics listener, a time provider, host
 * configuration, an HTTP client and app preferences. The getter names do not match these types, so
 * go by the return types.
 */
package app.rateme.factory

import account.prefs.AppPreferences
import analytics4.AnalyticsListener
import app.clock.TimeProvider
import app.hosts.HostConfig
import okhttp3.OkHttpClient

interface RateMeDependencies {
    fun getRemoteSource(): AnalyticsListener
    fun getRateStore(): TimeProvider
    fun getRateRepository(): HostConfig
    fun getHttpClient(): OkHttpClient
    fun getRatePrefs(): AppPreferences
}
