/*
 * Lists what a provider must supply: host config, an OkHttp client and a menu button title mapper.
 */
package app.shopping.holder

import app.hosts.HostConfig
import okhttp3.OkHttpClient

interface ApiComponent {

    fun settingsApi(): HostConfig

    fun httpClient(): OkHttpClient

    fun buttonTitleMapper(): MenuButtonTitleMapper

}
