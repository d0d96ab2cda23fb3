package app.wallet.auth

import api.error.Failure2
import api.error.TechnicalFailure2
import api.result.Outcome
import auth.flow.AuthFailure
import auth.flow.ErrorEnvelope
import auth.flow.toAuthError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import errors.DefaultErrorMapper
import errors.ErrorMapper
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * Адаптер, позволяющий оборачивать типы в Outcome.
 *
 * @param exceptionResolver резовлер ошибок
 * @param responseType - тип
 * @param gson - gson
 */
class ResultCallAdapter<T>(
    private val exceptionResolver: ErrorMapper = DefaultErrorMapper(),
    private val responseType: Type,
    private val gson: Gson
) : CallAdapter<T, Outcome<T>> {

    /**
     * Runs the call synchronously, so every API method blocks its calling thread; callers must
     * stay off the main thread.
     */
    override fun adapt(call: Call<T>): Outcome<T> {
        return try {
            val response = call.execute()
            val body = response.body()
            // A successful status with an empty body is treated as a failure, not as success.
            if (response.isSuccessful && body != null) {
                Outcome.Success(body)
            } else {
                // An error body is read once as text; with no error body the result is a plain
                // TechnicalFailure2.
                val error = response.errorBody()?.string()?.let {
                    Outcome.Failure(parseErrorBody(it))
                } ?: Outcome.Failure(TechnicalFailure2())
                error
            }
        } catch (e: Exception) {
            // Network, IO and unexpected errors all become Outcome.Failure through the mapper
            // instead of being thrown.
            Outcome.Failure(exceptionResolver.map(e))
        }
    }

    /**
     * Преобразует тело ответа об ошибке в модель ошибки через [toAuthError].
     * Если тело не является корректным JSON, возвращается [TechnicalFailure2].
     *
     * @param errorBody строковое представление тела ответа об ошибке
     * @return модель ошибки в пределах МП
     */
    private fun parseErrorBody(errorBody: String): Failure2 {
        return try {
            // Only malformed JSON is caught; valid JSON lacking an error object throws out of here
            // and is then mapped by the catch in adapt.
            val errorEnvelope = gson.fromJson(errorBody, ErrorEnvelope::class.java)
            AuthFailure(
                errorEnvelope.error.type.toAuthError()
            )
        } catch (jsonSyntaxException: JsonSyntaxException) {
            // The raw body is kept so the server text is not lost when it cannot be parsed.
            TechnicalFailure2(errorBody)
        }
    }

    override fun responseType(): Type {
        return responseType
    }
}
