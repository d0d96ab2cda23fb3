/*
 * Rebuilds each outgoing request with extra headers before passing it down the OkHttp chain. The
 * token is read from preferences on every call, so a changed token applies to the next request.
 */
package fines.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.checkout.SdkPreferences
import ru.quasano.sdk.fines.YooFinesSDK

/**
 * Adds the JSON content type and the bearer token to every request.
 */
internal class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SdkPreferences.getInstance().getPassportToken()

        val builder: Request.Builder = chain.request().newBuilder()
        builder.addHeader("Content-Type", "application/json;charset=UTF-8")
        // Only the header name depends on sendMetrics, and the Bearer value is the same either
        // way.
        builder.addHeader(
            if (YooFinesSDK.sendMetrics) AUTHORIZATION else PASSPORT_AUTHORIZATION,
            "Bearer $token"
        )

        return chain.proceed(builder.build())
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val PASSPORT_AUTHORIZATION = "Passport-Authorization"
    }
}
