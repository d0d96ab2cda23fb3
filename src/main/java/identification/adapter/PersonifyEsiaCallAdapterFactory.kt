/*
 * Lets Retrofit build a PersonifyEsiaCallAdapter only for service methods declared to return a
 * parameterized Outcome. For any other return type it returns null, so Retrofit moves on to the
 * next registered factory.
 */
package identification.adapter

import api.result.Outcome
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import network.converter.GsonProvider
import retrofit2.CallAdapter
import retrofit2.Retrofit

object PersonifyEsiaCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (CallAdapter.Factory.getRawType(returnType) == Outcome::class.java && returnType is ParameterizedType) {
            // For Outcome<Profile> this is Profile, the type the body converter decodes.
            val responseType = CallAdapter.Factory.getParameterUpperBound(0, returnType)
            return PersonifyEsiaCallAdapter<Any>(
                responseType = responseType,
                gson = GsonProvider.getGson()
            )
        }
        return null
    }
}
