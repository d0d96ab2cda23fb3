/*
 * Lets Retrofit interface methods return Outcome<T> directly by supplying a GooglePayCallAdapter
 * for them.
 */
package app.cards.googlepay

import api.result.Outcome
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import network.converter.GsonProvider
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal object GooglePayCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Only a parameterized Outcome matches. A raw Outcome and every other return type get
        // null, so Retrofit tries its next adapter factory.
        if (CallAdapter.Factory.getRawType(returnType) == Outcome::class.java && returnType is ParameterizedType) {
            // For Outcome<CardGooglePayCryptogramResponse> this yields
            // CardGooglePayCryptogramResponse, the type that the body converter parses into.
            val responseType = CallAdapter.Factory.getParameterUpperBound(0, returnType)

            val gson = GsonProvider.getGson()
            // The Any argument is only nominal, because the generic type is erased at runtime.
            return GooglePayCallAdapter<Any>(responseType = responseType, gson = gson)
        }
        return null
    }
}
