/*
 * Turns a Retrofit call into an Outcome by executing it synchronously on the calling thread and
 * sorting the response into success or failure. A successful response with a non-null body becomes
 * Success. Otherwise the error body text is parsed with the supplied Gson into either a
 * CardTokenizationFailure or a TechnicalFailure. Any exception thrown while executing or reading
 * is mapped through the ErrorMapper instead.
 */
package dorvovio

import api.error.Failure
import api.error.TechnicalFailure
import api.result.Outcome
import app.landaza.model.CardTokenizationFailure
import cards.tokenization.error.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import errors.DefaultErrorMapper
import errors.ErrorMapper
import ru.quasano.money.cards.api.tokenization.CardTokenizationRuleViolationType
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * Result call adapter.
 * Executes the call and converts its result to [Outcome].
 */
internal class ResultCallAdapter<T>(
    private val exceptionResolver: ErrorMapper = DefaultErrorMapper(),
    private val responseType: Type,
    private val gson: Gson
) :
    CallAdapter<T, Outcome<T>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Outcome<T> {
        return try {
            val response = call.execute()
            val body = response.body()
            // A 2xx response with a null body, such as a 204, still falls through to the failure
            // branch.
            if (response.isSuccessful && body != null) {
                Outcome.Success(body)
            } else {
                // When there is no error body, the result is a TechnicalFailure with no details.
                response.errorBody()?.string()?.let { Outcome.Failure(parseError(it)) }
                    ?: Outcome.Failure(TechnicalFailure())
            }
        } catch (listError: Exception) {
            Outcome.Failure(exceptionResolver.map(listError))
        }
    }

    private fun parseError(errorBody: String): Failure {
        return try {
            val errorResponse: ErrorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
            val error = errorResponse.error
            // Only these two card rules become CardTokenizationFailure; every other rule yields a
            // TechnicalFailure that keeps retryAfter.
            if (
                error.rule == CardTokenizationRuleViolationType.CARD_NOT_FOUND ||
                error.rule == CardTokenizationRuleViolationType.CARD_NOT_ELIGIBLE
            ) {
                CardTokenizationFailure(
                    description = error.description,
                    errorType = error.rule
                )
            } else {
                TechnicalFailure(
                    error = error.description,
                    retryAfter = error.retryAfter
                )
            }
        } catch (e: JsonSyntaxException) {
            // Malformed JSON keeps the raw body text as the failure detail.
            TechnicalFailure(errorBody)
        }
    }
}
