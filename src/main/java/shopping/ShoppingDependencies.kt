/*
 * Lists what the shopping feature needs from its host. The return types, not the getter names, say
 * what each getter supplies. For example, getCoreRepository yields a HostConfig and
 * getFeatureConfig yields a ThemeRepository.
 */
package shopping

import account.AccountProvider
import analytics4.AnalyticsListener
import android.content.Context
import app.common.messages.ResourceFailureMessageProvider
import app.events.IntentHandler
import app.hosts.HostConfig
import api.result.UserAgentProvider
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import shopping2.ShoppingNavigator
import ui.theme.ThemeRepository

interface ShoppingDependencies {

    fun getContext(): Context

    fun getBaseErrorMessageRepository(): ResourceFailureMessageProvider

    fun getOkHttpClient(): OkHttpClient

    /**
     * Supplies an IntentHandler, despite the getter's name.
     */
    fun getNetworkConfig(): IntentHandler

    fun getAnalyticsSender(): AnalyticsListener

    fun getCoroutineDispatcher(): CoroutineDispatcher

    fun getUserAgent(): UserAgentProvider

    fun getCoreRepository(): HostConfig

    fun getFeatureConfig(): ThemeRepository

    /**
     * Supplies an AccountProvider, despite the getter's name.
     */
    fun getPaymentsRepository(): AccountProvider

    fun getShoppingIntegration(): ShoppingNavigator
}
