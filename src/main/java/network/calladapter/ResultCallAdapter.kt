/*
 * Retrofit call adapter that runs a call synchronously and wraps the result in Outcome, turning
 * error bodies and exceptions into failures.
 */
package network.calladapter

import api.error.Failure2
import api.error.TechnicalFailure2
import api.result.Outcome
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import errors.DefaultErrorMapper
import errors.ErrorMapper
import model.deposit.DepositPointsErrorResponse
import model.deposit.DepositPointsResult
import retrofit2.Call
import retrofit2.CallAdapter
import ru.quasano.money.immutable.content.api.domain.DepositPointsErrorRule
import java.lang.reflect.Type

/**
 * Adapts a blocking Retrofit call into an Outcome, so callers never see exceptions: every failure
 * path returns Outcome.Failure.
 */
internal class ResultCallAdapter<T : Any>(
    private val exceptionResolver: ErrorMapper = DefaultErrorMapper(),
    private val responseType: Type,
    private val gson: Gson
) : CallAdapter<T, Outcome<T>> {

    /**
     * Reads an error body as DepositPointsErrorResponse; the rule TOO_WIDE_AREA yields
     * DepositPointsResult.Empty, any other rule yields a technical failure named after the rule,
     * and a body with no rule keeps the raw text.
     */
    private fun parseErrorBody(errorBody: String) : Failure2 {
        return try {
            val errorResponse = gson.fromJson(errorBody, DepositPointsErrorResponse::class.java)
            if (errorResponse.error?.rule == DepositPointsErrorRule.TOO_WIDE_AREA) {
               DepositPointsResult.Empty
            } else {
                TechnicalFailure2(errorResponse.error?.rule?.name ?: errorBody)
            }
        } catch (e: JsonSyntaxException) {
            TechnicalFailure2(errorBody)
        }
    }

    override fun adapt(call: Call<T>): Outcome<T> {
        return try {
            val response = call.execute()
            val body = response.body()
            // Success needs both a 2xx code and a non-null body; a successful response with no
            // body has no error body in Retrofit, so it becomes a bare TechnicalFailure2.
            if (response.isSuccessful && body != null) {
                Outcome.Success(body)
            } else {
                response.errorBody()?.string()?.let {
                    val error = parseErrorBody(it)
                    Outcome.Failure(error)
                } ?: Outcome.Failure(TechnicalFailure2())
            }
        } catch (e: Exception) {
            Outcome.Failure(exceptionResolver.map(e))
        }
    }

    override fun responseType(): Type {
        return responseType
    }
}
