/*
 * Call-adapter factory that claims only methods whose return type is a parameterized Outcome. For
 * Outcome<SberPreIdentificationResponse>, SberPreIdentificationResponse becomes the type
 * Retrofit's converters produce.
 */
package app.identification.api

import api.result.Outcome
import network.converter.GsonProvider
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal object ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try other factories; a raw Outcome without a type argument
        // is rejected too.
        if (getRawType(returnType) != Outcome::class.java || returnType !is ParameterizedType) return null
        val callReturnType: Type = getParameterUpperBound(0, returnType)
        val gson = GsonProvider.getGson()
        return ResultCallAdapter<Any>(
            responseType = callReturnType,
            gson = gson
        )
    }
}
