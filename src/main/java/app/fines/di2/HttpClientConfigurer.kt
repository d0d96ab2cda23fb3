package app.fines.di2

import okhttp3.OkHttpClient

/**
 * The external configuration of the SDK's HTTP clients. Every client builder of the SDK passes
 * through [configure] last, just before it is built, so the configuration set here can override
 * any setting the SDK made.
 */
object HttpClientConfigurer {

    /**
     * Applied to every client builder; null leaves the builders as the SDK set them.
     */
    @Volatile
    var configuration: ((OkHttpClient.Builder) -> Unit)? = null

    @JvmStatic
    fun configure(builder: OkHttpClient.Builder) {
        configuration?.invoke(builder)
    }
}
