/*
 * Retrofit factory that supplies ResultCallAdapter for service methods declared to return
 * Outcome<T>.
 */
package network.calladapter

import api.result.Outcome
import network.converter.GsonProvider
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so it tries other
        // factories, as with a raw Outcome without a type argument.
        return if (getRawType(returnType) != Outcome::class.java || returnType !is ParameterizedType) {
            null
        } else {
            // For Outcome<List<Offer>> this is List<Offer>, the type the converter decodes the
            // body into.
            val callReturnType = getParameterUpperBound(0, returnType)
            val gson = GsonProvider.getGson()
            ResultCallAdapter<Any>(responseType = callReturnType, gson = gson)
        }
    }
}
