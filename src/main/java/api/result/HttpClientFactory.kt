package api.result

import android.content.Context
import android.content.pm.ApplicationInfo
import okhttp3.Interceptor

/**
 * Creates the base HTTP client of the application, from which the authorized clients are derived.
 */
object HttpClientFactory {

    /**
     * Every request carries the application's user agent; bodies are logged only in a debuggable
     * build.
     */
    fun createHttpClient(context: Context, userAgentProvider: UserAgentProvider): okhttp3.OkHttpClient {
        val builder = OkHttpClients.createClientBuilder()
            .addInterceptor(Interceptor { chain ->
                chain.proceed(
                    chain.request()
                        .newBuilder()
                        .header("User-Agent", userAgentProvider.get())
                        .build()
                )
            })
        val isDebuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        if (isDebuggable) {
            OkHttpClients.addLogging(builder)
        }
        return builder.build()
    }
}
