/*
 * Lists what the cards feature takes from the host app: analytics, preferences, a coroutine
 * dispatcher, the context, host config, three OkHttpClient getters, the profiler, the contactless
 * card repository, static content, money formatting and showcase services.
 * DependencyComponent.createComponent implements it, so how long each returned object lives
 * follows that class.
 */
package app.cards.navigation

import accountsettings.AccountSettings
import account.AccountProvider
import account.prefs.AppPreferences
import analytics4.AnalyticsListener
import android.content.Context
import app.cards.actions.ContactlessStatusProvider
import app.datetime.format.MoneyFormatter
import app.hosts.HostConfig
import content.ContentApi
import content.ContentSource
import app.contactless.card.ContactlessCardRepository
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import ru.evtatia.sdk.yooprofiler.YooProfiler
import showcase.form.ShowcaseRepository
import showcase.state.ShowcaseFlowRenderer
import ui.theme.ThemeRepository

interface AppDependencies {
    fun getAnalyticsSource(): AnalyticsListener

    fun getCurrencyRepository(): AccountProvider

    fun getPaymentRepository(): ThemeRepository

    fun getPrefsStore(): AppPreferences

    fun getCoroutineDispatcher(): CoroutineDispatcher

    fun getContext(): Context

    fun getHostsProvider(): HostConfig

    /**
     * This client and the secure and monitoring ones come from three different provider methods in
     * DependencyComponent: base, auth and profiler.
     */
    fun getHttpClient(): OkHttpClient

    /**
     * Returns a CardNavigator, not a CardFeatureNavigator, and the implementation in
     * DependencyComponent builds a new one on every call.
     */
    fun getCardsFeatureSource(): CardNavigator

    fun getSecureHttpClient(): OkHttpClient

    fun getProfiler(): YooProfiler

    fun getMonitoringHttpClient(): OkHttpClient

    fun getMcbpService(): ContactlessCardRepository

    fun getStaticContentApi(): ContentApi

    fun getCurrencyFormatter(): MoneyFormatter

    fun getMultiCurrencyRepository(): ContentSource

    fun getShowcaseHelper(): ShowcaseFlowRenderer

    fun getCardEmulationChecker(): ContactlessStatusProvider

    fun getAccountPrefsRepository(): AccountSettings

    fun getInteractorShowcase(): ShowcaseRepository

}
