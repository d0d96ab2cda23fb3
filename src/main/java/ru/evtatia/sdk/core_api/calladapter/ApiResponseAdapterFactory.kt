/*
 * Tells Retrofit how to adapt service methods that return ApiResponse, and declines any other
 * return type. It reads the three type arguments as the success, argument-error and
 * permission-error types. It then hands their raw classes to ApiResponseResultCallAdapter, with
 * ResponseBody as the raw body type.
 */
package ru.evtatia.sdk.core_api.calladapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.CallAdapter
import retrofit2.Retrofit

import ru.evtatia.sdk.core_api.ApiResponse

object ApiResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null lets Retrofit try the next registered factory for non-ApiResponse
        // methods.
        if (getRawType(returnType) != ApiResponse::class.java) return null

        // A raw ApiResponse has no type arguments to read, so it fails here with
        // IllegalStateException.
        check(returnType is ParameterizedType) { "Return type must be a parameterized type." }

        val successType = getParameterUpperBound(0, returnType)
        // For ApiResponse<GetAvailablePollResponse, Any, Any>, this gives Object and the result
        // type gives GetAvailablePollResponse.
        val argumentErrorType = getRawType(getParameterUpperBound(1, returnType))
        val permissionErrorType = getRawType(getParameterUpperBound(2, returnType))
        val resultType = getRawType(successType)

        return ApiResponseResultCallAdapter(
            ResponseBody::class.java,
            resultType,
            argumentErrorType,
            permissionErrorType
        )
    }
}
