/*
 * Supplies ResultCallAdapter for service methods that return Outcome<X>.
 */
package app.wallet.auth

import api.result.Outcome
import network.converter.GsonProvider
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Фабрика создания [ResultCallAdapter].
 */
object ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try the other factories for this return type.
        if (getRawType(returnType) != Outcome::class.java) {
            return null
        }
        if (returnType !is ParameterizedType) {
            return null
        }
        // For Outcome<WalletAuthResponse<X>>, this yields WalletAuthResponse<X>, the type the body
        // is decoded into.
        val callReturnType = getParameterUpperBound(0, returnType)
        return ResultCallAdapter<Any>(
            gson = GsonProvider.getGson(),
            responseType = callReturnType
        )
    }
}
