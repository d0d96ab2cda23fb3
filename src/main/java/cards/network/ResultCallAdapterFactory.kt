/*
 * Supplies Retrofit with an adapter for service methods that return Outcome<X>, so those methods
 * run through ResultCallAdapter and return a result directly instead of a Call.
 */
package cards.network

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import api.result.Outcome
import network.converter.GsonProvider
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Factory for creating [ResultCallAdapter] instances.
 */
internal object ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>?  {
        return if (getRawType(returnType) == Outcome::class.java && returnType is ParameterizedType) {
            // For Outcome<SetPinResponse>, the upper bound of type argument 0 is SetPinResponse,
            // which becomes the body type Retrofit converts.
            val callReturnType = getParameterUpperBound(0, returnType)
            val gson: Gson = GsonProvider.getGson()
            ResultCallAdapter<Any>(responseType = callReturnType, gson = gson)
        } else {
            null
        }
    }
}
