package app.fines.di2

import okhttp3.OkHttpClient

/**
 * The external configuration of the SDK's HTTP clients. Every client builder of the SDK passes
 * through [configure] last, just before it is built; the host sets nothing here, so the builders
 * stay as the SDK set them.
 */
object HttpClientConfigurer {

    @JvmStatic
    fun configure(builder: OkHttpClient.Builder) {
    }
}
