/*
 * Lets Retrofit build a PersonifyFnsCallAdapter only for service methods returning a parameterized
 * Outcome. For every other return type it returns null, so other registered factories are tried.
 */
package identification.adapter

import api.result.Outcome
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import network.converter.GsonProvider
import retrofit2.CallAdapter
import retrofit2.Retrofit

object PersonifyFnsCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (CallAdapter.Factory.getRawType(returnType) == Outcome::class.java && returnType is ParameterizedType) {
            // The first type argument, such as Result in Outcome<Result>, becomes the adapter's
            // response type.
            val responseType = CallAdapter.Factory.getParameterUpperBound(0, returnType)
            return PersonifyFnsCallAdapter<Any>(
                responseType = responseType,
                gson = GsonProvider.getGson()
            )
        }
        return null
    }
}
