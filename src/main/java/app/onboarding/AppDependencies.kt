/*
 * Gathers the app-wide services the onboarding code is given through one interface: analytics,
 * account and preference access, host configuration, theming, the HTTP client, menu mapping and
 * onboarding navigation.
 */
package app.onboarding

import account.AccountProvider
import account.prefs.AccountPrefsManager
import analytics4.AnalyticsListener
import app.hosts.HostConfig
import app.settings.menu.MainMenuButtonMapper
import okhttp3.OkHttpClient
import ui.theme.ThemeRepository

interface AppDependencies {
    val analyticsListener: AnalyticsListener
    val accountProvider: AccountProvider
    val hostsProvider: HostConfig
    val themeRepository: ThemeRepository
    val httpClient: OkHttpClient
    val accountPrefsManager: AccountPrefsManager
    val mainMenuButtonMapper: MainMenuButtonMapper
    val onboardingNavigator: OnboardingNavigator
}
