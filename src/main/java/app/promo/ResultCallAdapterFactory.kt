package app.promo

import api.result.Outcome
import network.converter.GsonProvider
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Фабрика для создания адпаптера который возаращающий [Outcome] вместо Response.
 * Однако ответ удасти который возвращает ошибку 4хх будет расценен как ошибка.
 */
internal object ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Only parameterized Outcome return types are handled; returning null lets Retrofit try
        // the next factory.
        return if (getRawType(returnType) == Outcome::class.java && returnType is ParameterizedType) {
            // For Outcome<Foo> this yields Foo, which the converter then uses to parse the body.
            val responseType = getParameterUpperBound(0, returnType)
            ResultCallAdapter<Any>(responseType = responseType, gson = GsonProvider.getGson())
        } else null
    }
}
