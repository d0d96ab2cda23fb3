/*
 * Gives Retrofit a call adapter for service methods whose return type is a parameterized Outcome,
 * passing it the type argument and the shared Gson instance.
 */
package api.cards

import network.converter.GsonProvider
import api.result.Outcome
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts service methods that return [Outcome].
 */
internal object CardCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        return if (getRawType(returnType) == Outcome::class.java && returnType is ParameterizedType) {
            val responseType = getParameterUpperBound(0, returnType)
            val gson = GsonProvider.getGson()
            ActivationCallAdapter<Any?>(responseType = responseType, gson = gson)
        } else {
            // Returning null leaves other return types to later factories.
            null
        }
    }
}
