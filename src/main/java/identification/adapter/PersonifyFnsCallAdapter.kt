/*
 * Runs a Retrofit call synchronously and wraps the result in an Outcome, blocking the caller until
 * the response is read. A successful response with a body becomes Success. Otherwise the error
 * body text is parsed with Gson as an FNS error response, and its rule is mapped to an FnsFailure.
 * Unrecognised rules, malformed JSON and a missing error body give TechnicalFailure, while thrown
 * exceptions are converted by the ErrorMapper.
 */
package identification.adapter

import api.error.Failure
import api.error.TechnicalFailure
import api.result.Outcome
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import errors.DefaultErrorMapper
import errors.ErrorMapper
import identification.data.FnsFailure
import identification.fns.PersonifyFnsErrorResponse
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import ru.quasano.money.identification.api.model.fns.PersonifyFnsErrorRule

/**
 * Преобразует результат сетевой операции в [Outcome].
 */

class PersonifyFnsCallAdapter<T : Any>(
    private val exceptionResolver: ErrorMapper = DefaultErrorMapper(),
    private val responseType: Type,
    private val gson: Gson
) : CallAdapter<T, Outcome<T>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Outcome<T> =
        try {
            val response = call.execute()
            val body = response.body()
            // A successful status with a null body still takes the error branch, and with no error
            // body it ends as TechnicalFailure().
            if (response.isSuccessful && body != null) {
                Outcome.Success(body)
            } else {
                response.errorBody()?.string()?.let {
                    Outcome.Failure(parseError(it))
                } ?: Outcome.Failure(TechnicalFailure())
            }
        } catch (t: Exception) {
            // Network and read exceptions become a mapped Failure, so adapt itself does not throw
            // them.
            Outcome.Failure(exceptionResolver.map(t))
        }

    private fun parseError(errorBody: String): Failure {
        return try {
            val personifyEsiaErrorBody = gson.fromJson(errorBody, PersonifyFnsErrorResponse::class.java)
            parseError(personifyEsiaErrorBody, errorBody)
        } catch (e: JsonSyntaxException) {
            // Text that is not valid JSON is kept whole as the TechnicalFailure detail.
            return TechnicalFailure(errorBody)
        }
    }

    private fun parseError(personifyFnsErrorResponse: PersonifyFnsErrorResponse, errorBody: String): Failure {
        // The rule is read through getRule(); a null error, a null rule or an unlisted rule takes
        // the else branch, which reports the rule name or else the raw body.
        return when(personifyFnsErrorResponse.error?.getRule()) {
            PersonifyFnsErrorRule.PERSON_FOUND_IN_BLACKLIST -> FnsFailure.InBlackList
            PersonifyFnsErrorRule.INVALID_PERSONAL_DATA -> FnsFailure.PersonalDataError
            PersonifyFnsErrorRule.PASSPORT_IS_EXPIRED -> FnsFailure.Expired
            PersonifyFnsErrorRule.CANCELLED -> FnsFailure.FnsCancelled
            PersonifyFnsErrorRule.IDENTIFICATION_LIMIT_REACHED -> FnsFailure.LimitReached
            // TECHNICAL_ERROR maps to the shared SubmitError instance, not to a new object.
            PersonifyFnsErrorRule.TECHNICAL_ERROR -> FnsFailure.SubmitError.instance
            PersonifyFnsErrorRule.INVALID_INN -> FnsFailure.InvalidInn
            else -> TechnicalFailure(personifyFnsErrorResponse.error?.getRule()?.name ?: errorBody)
        }
    }
}
