/*
 * Runs a Retrofit call synchronously and wraps the result in Outcome. A 2xx response with a body
 * becomes Success, and any other response becomes Failure, parsed from the error body when one is
 * present. Exceptions are mapped by exceptionResolver.
 */
package app.promo

import api.error.Failure
import api.error.TechnicalFailure
import api.result.Outcome
import barcode.recognize.RecognitionErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import errors.DefaultErrorMapper
import errors.ErrorMapper
import retrofit2.Call
import retrofit2.CallAdapter
import wallet.barcode2.toWalletContentFailure
import java.lang.reflect.Type

/**
 * Адаптер, возаращающий [Outcome] вместо Response.
 * Однако ответ удасти который возвращает ошибку 4хх будет расценен как ошибка.
 */
internal class ResultCallAdapter<T>(
    private val exceptionResolver: ErrorMapper = DefaultErrorMapper(),
    private val responseType: Type,
    private val gson: Gson
) : CallAdapter<T, Outcome<T>> {

    override fun adapt(call: Call<T>): Outcome<T> {
        return try {
            val response = call.execute()
            val body = response.body()
            // A 2xx response with a null body also lands here. Retrofit gives no error body on
            // success, so this case becomes a bare TechnicalFailure.
            if (!response.isSuccessful || body == null) {
                val errorBodyAsString = response.errorBody()?.string()
                if (errorBodyAsString != null) {
                    Outcome.Failure(parseErrorBody(errorBodyAsString))
                } else
                    Outcome.Failure(TechnicalFailure())
            } else {
                Outcome.Success(body)
            }
        } catch (e: Exception) {
            Outcome.Failure(exceptionResolver.map(e))
        }
    }

    override fun responseType(): Type {
        return responseType
    }

    private fun parseErrorBody(errorBody: String): Failure {
        return try {
            // Only JsonSyntaxException falls back to the raw text. Any other exception from
            // parsing or mapping reaches the catch in adapt and goes through exceptionResolver.
            gson.fromJson(errorBody, RecognitionErrorResponse::class.java).error.toWalletContentFailure()
        } catch (e: JsonSyntaxException) {
            TechnicalFailure(errorBody)
        }
    }

}
