/*
 * Declares the collaborators the cashback feature reads from its host: an analytics listener,
 * account provider, host config, navigation, Android context and an OkHttp client.
 */
package cashback.di2

import account.AccountProvider
import analytics4.AnalyticsListener
import android.content.Context
import app.cashback.web.CashbackNavigation
import app.hosts.HostConfig
import okhttp3.OkHttpClient

interface CashbackDependencies {

    fun getUserInfoProvider(): AnalyticsListener

    fun getAccountProvider(): AccountProvider

    fun getDefaultApiV2HostsProvider(): HostConfig

    fun getCashbackProviderFactory(): CashbackNavigation

    fun getContext(): Context

    fun getHttpClient(): OkHttpClient
}
