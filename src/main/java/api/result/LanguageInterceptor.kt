package api.result

import okhttp3.Interceptor
import okhttp3.Response
import ru.quasano.money.core.utils.Language

/**
 * Sets the "Accept-Language" header of every request to the device language, read on each request.
 */
class LanguageInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("Accept-Language", Language.getDefault().iso6391Code)
            .build()
        return chain.proceed(request)
    }
}
