/*
 * Runs a Retrofit call synchronously and turns its result into an Outcome. A successful response
 * with a body becomes Success. An error body is parsed as ErrorResponse, and its rule picks the
 * failure type. Any other response stays a TechnicalFailure, and thrown exceptions go through the
 * ErrorMapper.
 */
package app.cards.googlepay

import api.cards.CardsFailure
import api.error.Failure
import api.error.TechnicalFailure
import api.result.Outcome
import cards.tokenization.error.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import errors.DefaultErrorMapper
import errors.ErrorMapper
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import ru.quasano.money.cards.api.tokenization.CardTokenizationRuleViolationType

internal class GooglePayCallAdapter<T>(
    private val exceptionResolver: ErrorMapper = DefaultErrorMapper(),
    private val responseType: Type,
    private val gson: Gson
) : CallAdapter<T, Outcome<T?>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Outcome<T?> {
        return try {
            // execute() blocks the calling thread until the response arrives, and an I/O failure
            // is thrown and caught below.
            val response = call.execute()

            var outcome: Outcome<T?> = Outcome.Failure(TechnicalFailure())
            val value = response.body()

            // A successful status with a null body, such as 204 No Content, falls through to the
            // else branch and, with no error body, ends as TechnicalFailure.
            if (response.isSuccessful() && value != null) {
                outcome = Outcome.Success(value)
            } else {
                // Runs only when errorBody and string() both return non-null; otherwise the default
                // failure is kept.
                response.errorBody()?.string()?.let { error ->
                    outcome = Outcome.Failure(mapErrorBody(error))
                }
            }
            outcome
        } catch (error: Exception) {
            // This catches exceptions thrown by execute() and any runtime exception from
            // mapErrorBody other than JsonSyntaxException.
            Outcome.Failure(exceptionResolver.map(error))
        }
    }

    private fun mapErrorBody(errorBody: String): Failure {
        return try {
            val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
            val violationType = errorResponse.error.rule
            // Only CARD_NOT_FOUND and CARD_NOT_ELIGIBLE keep their rule as the failure reason;
            // every other rule becomes a feature failure that carries just the description.
            when (violationType) {
                CardTokenizationRuleViolationType.CARD_NOT_FOUND,
                CardTokenizationRuleViolationType.CARD_NOT_ELIGIBLE -> {
                    CardsFailure.CardTokenizationFailure(
                        description = errorResponse.error.description,
                        reason = violationType
                    )
                }
                else -> {
                    CardsFailure.CardsFeatureFailure(description = errorResponse.error.description)
                }
            }
        } catch (exception: JsonSyntaxException) {
            // For malformed JSON, the raw body text is kept as the error.
            TechnicalFailure(error = errorBody)
        }
    }
}
