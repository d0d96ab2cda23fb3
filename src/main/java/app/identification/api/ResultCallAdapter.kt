/*
 * Turns a Retrofit call into an Outcome by running it synchronously. A successful response with a
 * body becomes Success. An error body is parsed into a failure, and any thrown exception is mapped
 * by the ErrorMapper. ResultCallAdapterFactory supplies the response type and the Gson instance.
 */
package app.identification.api

import api.error.Failure2
import api.error.TechnicalFailure2
import api.result.Outcome
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import errors.DefaultErrorMapper
import errors.ErrorMapper
import retrofit2.Call
import retrofit2.CallAdapter
import ru.quasano.money.zaltaFen.api.model.Rule
import zaltafen.preidentification.SberPreIdentificationProcessError
import zaltafen.preidentification.SberPreIdentificationState
import java.lang.reflect.Type

internal class ResultCallAdapter<T>(
    private val exceptionResolver: ErrorMapper = DefaultErrorMapper(),
    private val responseType: Type,
    private val gson: Gson
) : CallAdapter<T, Outcome<T>> {

    /**
     * Returns one of five SberPreIdentificationState values for the listed rules, otherwise a
     * TechnicalFailure2 with the error's description and retryAfter. Malformed JSON yields a
     * TechnicalFailure2 carrying the raw body.
     */
    private fun parseErrorBody(errorBody: String): Failure2 {
        return try {
            val processError = gson.fromJson(errorBody, SberPreIdentificationProcessError::class.java)
            // Known validation rules get their own failures, anything else stays a technical failure
            when (processError.error.rule) {
                Rule.INVALID_BIRTH_PLACE -> SberPreIdentificationState.Finished
                Rule.INVALID_ISSUER_CODE -> SberPreIdentificationState.Timeout
                Rule.INVALID_ADDRESS -> SberPreIdentificationState.Paused
                Rule.BIRTH_PLACE_REQUIRED -> SberPreIdentificationState.Loading
                Rule.DOC_ISSUER_CODE_REQUIRED -> SberPreIdentificationState.Cancelled
                else -> TechnicalFailure2(processError.error.description, processError.error.retryAfter)
            }
        } catch (e: JsonSyntaxException) {
            TechnicalFailure2(errorBody)
        }
    }

    override fun adapt(call: Call<T>): Outcome<T> {
        return try {
            val response = call.execute()
            val body = response.body()
            // A 2xx with no body, such as 204, falls into the else branch. Its errorBody() is
            // null, so it ends as a plain TechnicalFailure2().
            if (response.isSuccessful && body != null) {
                Outcome.Success(body)
            } else {
                // string() reads and consumes the error body stream, so it is read only once here.
                val errorBody = response.errorBody()?.string()
                if (errorBody != null) {
                    Outcome.Failure(parseErrorBody(errorBody))
                } else {
                    Outcome.Failure(TechnicalFailure2())
                }
            }
        } catch (e: Exception) {
            val failure = exceptionResolver.map(e)
            Outcome.Failure(failure)
        }
    }

    override fun responseType(): Type = responseType
}
