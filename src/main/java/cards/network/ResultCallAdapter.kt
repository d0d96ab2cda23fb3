package cards.network

import api.error.ErrorResponse
import api.error.TechnicalFailure2
import api.result.Outcome
import cards.api.models.OldCardsErrorResponse
import com.google.gson.Gson
import errors.DefaultErrorMapper
import errors.ErrorMapper
import fines.convert.toState
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Custom adapter for converting Retrofit Call to [Outcome] objects.
 * This adapter is used to handle the response from an API and convert it into a Result object.
 *
 * @param exceptionResolver An instance of [ErrorMapper] used for resolving exceptions.
 * @param responseType The type of the response.
 * @param gson An instance of Gson used for parsing JSON responses.
 */
internal class ResultCallAdapter<T>(
    private val exceptionResolver: ErrorMapper = DefaultErrorMapper(),
    private val responseType: Type,
    private val gson: Gson
) : CallAdapter<T, Outcome<out T>> {

    /**
     * Parses the error response body and converts it into a [Outcome.Failure] object.
     *
     * @param errorBody The error response body as a string.
     * @return A [Outcome.Failure] object representing the error.
     */
    private fun parseErrorResponse(errorBody: String): Outcome<out T> {
        // This is the fallback when the body carries no old-style error field; a parse failure
        // here propagates to the catch in adapt.
        val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
        return Outcome.Failure(errorResponse.toState())
    }

    /**
     * Tries the old cards error shape first and swallows any parse failure, so a body of another
     * shape falls through to the generic parser.
     */
    private fun parseErrorBody(errorBody: String): Outcome<out T> {
        var errorResponse: OldCardsErrorResponse? = null
        try {
            errorResponse = gson.fromJson(errorBody, OldCardsErrorResponse::class.java)
        } catch (e: Throwable) { }

        // Only a non-null error field selects OldCardsApiFailure; a missing field and a failed
        // parse both use parseErrorResponse.
        return errorResponse?.error?.let { Outcome.Failure(OldCardsApiFailure(it)) } ?: parseErrorResponse(errorBody)
    }

    /**
     * Converts the raw [Call] object to specify [Outcome] object.
     *
     * @param call The Retrofit Call object representing the API request.
     * @return The [Outcome] object representing the result of the API request.
     */
    override fun adapt(call: Call<T>): Outcome<out T> {
        // Any exception from execution, reading the body or parsing becomes a mapped Failure2, so
        // adapt never throws an Exception to callers.
        return try {
            // The call is executed synchronously and its response is mapped to an Outcome.
            val response = call.execute()
            val body = response.body()
            val errorBody = response.errorBody()
            when {
                // A successful response with a null body, such as an empty 204, is not treated as
                // success; it falls to the error branches.
                response.isSuccessful && body != null -> {
                    Outcome.Success(body)
                }
                // If there is an error body, it is parsed into a failure; otherwise a
                // TechnicalFailure2 is returned.
                errorBody != null -> parseErrorBody(errorBody = errorBody.string())
                else -> Outcome.Failure(TechnicalFailure2())
            }
        } catch (e: Exception) {
            // The default mapper is used unless another is passed in; the factory never passes
            // one.
            Outcome.Failure(exceptionResolver.map(e))
        }
    }

    /**
     * Returns the specified response type.
     *
     * @return The specify response type.
     */
    override fun responseType(): Type {
        return responseType
    }
}
