package api.cards

import api.error.Failure2
import api.error.TechnicalFailure2
import api.result.Outcome
import cards.model.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import errors.DefaultErrorMapper
import errors.ErrorMapper
import retrofit2.Call
import retrofit2.CallAdapter
import ru.quasano.money.cards.api.model.RuleViolationType
import java.lang.reflect.Type

/**
 * @property gson контракт на парсинг тела ошибочного ответа.
 * @property exceptionResolver контракт на конвертацию исключения в ошибку.
 * @property responseType тип возвращаемых данных.
 */
class ActivationCallAdapter<T>(
    private val exceptionResolver: ErrorMapper = DefaultErrorMapper(),
    private val responseType: Type,
    private val gson: Gson,
) : CallAdapter<T, Outcome<T>> {
    /**
     * Any error body that is not valid JSON becomes a technical failure that carries the raw body
     * text.
     */
    private fun parseError(errorBody: String): Failure2 {
        return try {
            val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
            // Unknown or missing rule violation types fall through to the generic cards feature
            // failure.
            when (errorResponse.error.ruleViolationType) {
                RuleViolationType.WALLET_BLOCKED -> CardsFailure.WalletBlockedFailure(
                    errorResponse.error.details
                )
                RuleViolationType.MAX_CARDS_ISSUED -> CardsFailure.MaxCardsIssuedFailure(
                    errorResponse.error.details
                )
                RuleViolationType.TWO_FACTOR_AUTH_REQUIRED -> CardsFailure.TwoFactorAuthRequiredFailure(
                    errorResponse.error.details
                )

                else -> CardsFailure.CardsFeatureFailure(
                    errorResponse.error.details
                )

            }
        } catch (e: JsonSyntaxException) {
            TechnicalFailure2(errorBody)
        }
    }

    /**
     * Преобразует вызов Retrofit в [Outcome] с обработкой ошибок.
     * ([CallAdapter.adapt] → [Outcome]).
     *
     * @param call Исходный вызов Retrofit [Call] с типом данных [T]
     * @return [Outcome.Success] при успешном ответе или [Outcome.Failure] при ошибке
     */
    override fun adapt(call: Call<T>): Outcome<T> {
        // The call runs synchronously on the calling thread, so callers must keep it off the main
        // thread.
        return try {
            val response = call.execute()
            val body = response.body()
            // A successful status with an empty body is treated as an error, not as success.
            if (response.isSuccessful && body != null) {
                Outcome.Success(body)
            } else {
                // When an error body exists it is parsed and returned directly, and the generic
                // technical failure below is skipped.
                response.errorBody()?.string()?.let {
                    return  Outcome.Failure(parseError(it))
                }
                // This is reached only when there is no error body to parse.
                Outcome.Failure(TechnicalFailure2())
            }
        } catch (e: Exception) {
            // Any exception, including network and IO errors, is converted through the mapper and
            // is never rethrown.
            Outcome.Failure(exceptionResolver.map(e))
        }
    }

    /**
     * Возвращает тип данных, с которым работает адаптер
     * (соответствует параметру типа [T]).
     *
     * @return Тип [Type] элемента внутри [Outcome.Success]
     */
    override fun responseType(): Type {
        return responseType
    }
}
