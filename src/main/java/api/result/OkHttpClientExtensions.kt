package api.result

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Adds [LanguageInterceptor], so every request of the built client carries the device language.
 */
fun OkHttpClient.Builder.addLanguageHeader(): OkHttpClient.Builder =
    addInterceptor(LanguageInterceptor())

/**
 * Builds the client without the body logging the base client may carry, so the headers and
 * bodies of the derived client, tokens included, never reach the log.
 */
fun OkHttpClient.Builder.stripLogging(): OkHttpClient {
    interceptors().removeAll { it is HttpLoggingInterceptor }
    networkInterceptors().removeAll { it is HttpLoggingInterceptor }
    return build()
}
