package dorvovio

import api.result.Outcome
import network.converter.GsonProvider
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter factory for using [Outcome] as the response type and then mapping it to [Failure].
 */
internal object WelmeVelCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Matches only parameterized Outcome return types and builds an adapter for the type inside
     * them.
     */
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // only parameterized Outcome return types are handled here
        if (getRawType(returnType) == Outcome::class.java && returnType is ParameterizedType) {
            // For Outcome<CryptogramResponse>, this is CryptogramResponse, the type Retrofit
            // converts the body to.
            val callReturnType = getParameterUpperBound(0, returnType)
            val gson = GsonProvider.getGson()

            return ResultCallAdapter<Any>(responseType = callReturnType, gson = gson)
        }
        // Returning null lets Retrofit try the next adapter factory for any other return type.
        return null
    }
}
