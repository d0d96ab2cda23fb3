/*
 * Supplies the module's analytics listener, API service, host config, OkHttp client and router.
 */
package zaltafen.navigation

import analytics4.AnalyticsListener
import api.client.ApiService
import app.hosts.HostConfig
import okhttp3.OkHttpClient

interface ZaltaFenDependencies {

    val networkApi: AnalyticsListener

    val preferences: ApiService

    val checkpointApi: HostConfig

    val httpClient: OkHttpClient

    val router: ZaltaFenRouter
}
