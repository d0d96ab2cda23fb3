/*
 * Declares the services a host component hands to this module. Method names don't match their
 * return types, so go by type: getChatApi yields a HostConfig, and three getters share the
 * OkHttpClient type.
 */
package app.chat.provider

import analytics4.AnalyticsListener
import deviceid.DeviceIdSupplier
import app.hosts.HostConfig
import app.common.messages.ResourceFailureMessageProvider
import okhttp3.OkHttpClient
import ru.quasano.money.images.loader.ImageLoader

interface AppComponent {

    fun getStatsApi(): AnalyticsListener

    fun getChatApi(): HostConfig

    fun getSecurityApi(): ResourceFailureMessageProvider

    fun getImageLoader(): ImageLoader

    fun getHttpClient(): OkHttpClient

    fun getAuthHttpClient(): OkHttpClient

    fun getStreamHttpClient(): OkHttpClient

    fun getPaymentsApi(): DeviceIdSupplier
}
