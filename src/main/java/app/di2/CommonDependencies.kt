/*
 * Declares the shared services a feature receives: an analytics listener, host config, theme
 * repository, preferences, rate-me config, HTTP client and app context.
 */
package app.di2

import account.prefs.AppPreferences
import android.content.Context
import analytics4.AnalyticsListener
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import rateme.config.RateMeConfig
import ui.theme.ThemeRepository

interface CommonDependencies {
    val payments: AnalyticsListener
    val cards: HostConfig
    val eventBus: ThemeRepository
    val preferences: AppPreferences
    val additionalSources: RateMeConfig
    val okHttpClient: OkHttpClient
    val context: Context
}
