/*
 * Turns a Retrofit call into an Outcome by running it synchronously, so adapt blocks the calling
 * thread until the response is read. A successful response with a body becomes Success. Any other
 * response has its error body read as text, parsed with Gson into an ESIA error response, and its
 * rule mapped to an IdentificationFailure. Unknown rules, malformed JSON or an absent error body
 * give TechnicalFailure, and exceptions thrown along the way go through the ErrorMapper instead of
 * escaping.
 */
package identification.adapter

import api.error.Failure
import api.error.TechnicalFailure
import api.result.Outcome
import esia.PersonifyEsiaErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import errors.DefaultErrorMapper
import errors.ErrorMapper
import identification.data.IdentificationFailure
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import ru.quasano.money.identification.api.model.esia.PersonifyEsiaErrorRule

/**
 * Преобразует результат сетевой операции в [Outcome].
 */
class PersonifyEsiaCallAdapter<T : Any>(
    private val exceptionResolver: ErrorMapper = DefaultErrorMapper(),
    private val responseType: Type,
    private val gson: Gson
) : CallAdapter<T, Outcome<T>> {

    /**
     * Retrofit uses this type to pick the body converter, so it must be the Outcome's type
     * argument, not Outcome itself.
     */
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Outcome<T> =
        try {
            val response = call.execute()
            val body = response.body()
            // A 2xx response with a null body, such as 204, is not a success here; it falls to the
            // error branch, where Retrofit gives no error body, so the result is a bare
            // TechnicalFailure.
            if (response.isSuccessful && body != null) {
                Outcome.Success(body)
            } else {
                response.errorBody()?.string()?.let {
                    Outcome.Failure(parseError(it))
                } ?: Outcome.Failure(TechnicalFailure())
            }
        } catch (t: Exception) {
            // Catches any Exception from execute or from reading the error body, for example an
            // IOException, and returns it as a mapped Failure.
            Outcome.Failure(exceptionResolver.map(t))
        }

    private fun parseError(errorBody: String): Failure {
        return try {
            val esiaErrorBody = gson.fromJson(errorBody, PersonifyEsiaErrorResponse::class.java)
            parseError(esiaErrorBody, errorBody)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON keeps the raw body text as the failure detail.
            return TechnicalFailure(errorBody)
        }
    }

    private fun parseError(esiaErrorResponse: PersonifyEsiaErrorResponse, errorBody: String): Failure {
        // A missing error object, a missing rule or any unlisted rule falls to TechnicalFailure,
        // carrying the rule name when one was parsed and the raw body otherwise.
        return when(esiaErrorResponse.error?.rule) {
            PersonifyEsiaErrorRule.AUTHORIZATION_CODE_IS_REQUIRED -> IdentificationFailure.RequiredField
            PersonifyEsiaErrorRule.ESIA_ACCOUNT_IS_NOT_IDENTIFIED -> IdentificationFailure.NotIdentified
            PersonifyEsiaErrorRule.ESIA_ACCOUNT_IS_NOT_ACTIVE -> IdentificationFailure.NotActive
            PersonifyEsiaErrorRule.NATIONALITY_IS_NOT_RF -> IdentificationFailure.NotRfCitizen
            PersonifyEsiaErrorRule.ESIA_DOCUMENT_IS_NOT_FOUND -> IdentificationFailure.NotFound
            PersonifyEsiaErrorRule.ESIA_DOCUMENT_IS_NOT_VERIFIED -> IdentificationFailure.NotVerified
            PersonifyEsiaErrorRule.PASSPORT_IS_EXPIRED -> IdentificationFailure.Expired
            PersonifyEsiaErrorRule.PERSON_FOUND_IN_BLACKLIST -> IdentificationFailure.Blacklisted
            else -> TechnicalFailure(esiaErrorResponse.error?.rule?.name ?: errorBody)
        }
    }
}
