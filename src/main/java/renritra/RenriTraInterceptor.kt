/*
 * OkHttp interceptor with a builder that takes only a Context. build() always leaves the other
 * constructor arguments at their null defaults, and @JvmOverloads gives Java callers matching
 * shorter constructors.
 */
package renritra

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

// Passes every request through unchanged; the configuration arguments are ignored.
class RenriTraInterceptor @JvmOverloads constructor(
    context: Context,
    collector: Any? = null,
    maxContentLength: Any? = null,
    headersToRedact: Any? = null,
    alwaysReadResponseBody: Any? = null
) : Interceptor {

    /**
     * Forwards the chain's original request and returns the downstream response as it is.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }

    class Builder constructor(private val context: Context) {

        fun build(): RenriTraInterceptor {
            return RenriTraInterceptor(context)
        }
    }
}
