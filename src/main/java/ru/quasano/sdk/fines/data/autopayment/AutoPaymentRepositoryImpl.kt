/*
 * Runs autopayment delete, fetch, cancel and enable-with-name calls over AutoPaymentApi as rx
 * Completable or Single values, sending the token as a Bearer header. A 2xx response completes the
 * call or emits its body. Any other response has its error body parsed with Gson and is mapped by
 * status code. A 400 maps to a typed AutoPaymentException chosen by error type, 404 to NotFound,
 * and 500 to TechnicalError with retryAfter. Other codes become IllegalStateException. There are
 * two parallel mapping paths: one for AutoPaymentResponse that produces Completables and one for
 * AutoPaymentOperationResponse that produces Throwables.
 */
package ru.quasano.sdk.fines.data.autopayment

import app.fines.provider.AutoPaymentApi
import app.fines.provider.AutoPaymentOperationResponse
import app.fines.provider.AutoPaymentResponse
import app.fines.provider.EnablePaymentRequest
import com.google.gson.Gson
import java.net.HttpURLConnection
import retrofit2.Response
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.domain.autopayment.AutoPaymentException
import ru.quasano.sdk.fines.domain.autopayment.Rule
import rx.Completable
import rx.Single

internal class AutoPaymentRepositoryImpl(
    private val api: AutoPaymentApi,
    private val gson: Gson
) : autopayment.AutoPaymentApi {

    /**
     * Completes on any 2xx status and ignores the body.
     */
    override fun deletePayment(moneyToken: String, reference: String): Completable =
        api.deleteAutoPayment("Bearer $moneyToken", reference)
            .flatMapCompletable { response ->
                if (response.isSuccessful) {
                    Completable.complete()
                } else {
                    response.toCompletableError()
                }
            }

    override fun getAutoPayment(
        moneyToken: String,
        autoPaymentOperationId: String
    ): Single<AutoPaymentOperationResponse> =
        api.getAutoPaymentOperation("Bearer $moneyToken", autoPaymentOperationId)
            .flatMap { response ->
                if (response.isSuccessful) {
                    // The cast expects a body on success. A null body makes the cast throw, and
                    // flatMap passes that on as an error.
                    Single.just(response.body() as AutoPaymentOperationResponse)
                } else {
                    Single.error(response.toThrowable())
                }
            }

    override fun cancelAutoPayment(moneyToken: String, autoPaymentOperationId: String): Completable =
        api.cancelAutoPaymentOperation("Bearer $moneyToken", autoPaymentOperationId)
            .flatMapCompletable { response ->
                if (response.isSuccessful) {
                    Completable.complete()
                } else {
                    response.toCompletableError()
                }
            }

    /**
     * The request carries both reference and name, and it goes to the enable endpoint.
     */
    override fun renameAutoPayment(moneyToken: String, reference: String, name: String): Completable =
        api.enableAutoPayment("Bearer $moneyToken", EnablePaymentRequest(reference, name))
            .flatMapCompletable { response ->
                if (response.isSuccessful) {
                    // The event is recorded only on a 2xx response, before the call completes.
                    YooFinesSDK.trackEvent("fines.autopaymentEnable.success")
                    Completable.complete()
                } else {
                    response.toCompletableError()
                }
            }

    private fun Response<AutoPaymentResponse>.toCompletableError(): Completable {
        // Gson returns null for a null or empty string, so a missing error body leaves error null.
        // The later branches then fall back to IllegalStateException.
        val error: AutoPaymentResponse? = gson.fromJson(
            errorBody()?.string(),
            AutoPaymentResponse::class.java
        )
        return when (code()) {
            HttpURLConnection.HTTP_BAD_REQUEST -> toRuleException(error)
            // A 404 is reported as NotFound whatever the body contains.
            HttpURLConnection.HTTP_NOT_FOUND -> Completable.error(AutoPaymentException.NotFound)
            // A 500 with parsed error fields needs retryAfter to be set, because the !! throws
            // when it is missing. Without fields, the error is an IllegalStateException.
            HttpURLConnection.HTTP_INTERNAL_ERROR -> Completable.error(
                error?.error?.let { errorFields ->
                    AutoPaymentException.TechnicalError(errorFields.retryAfter!!)
                } ?: IllegalStateException("Empty body and 500 error code")
            )
            else -> Completable.error(IllegalStateException("Error code ${code()}"))
        }
    }

    /**
     * Uses the same status mapping as toCompletableError but returns the Throwable for
     * Single.error.
     */
    private fun Response<AutoPaymentOperationResponse>.toThrowable(): Throwable {
        val error: AutoPaymentOperationResponse? = gson.fromJson(errorBody()?.string(), AutoPaymentOperationResponse::class.java)
        return when (code()) {
            HttpURLConnection.HTTP_BAD_REQUEST -> toOperationException(error)
            HttpURLConnection.HTTP_NOT_FOUND -> AutoPaymentException.NotFound
            HttpURLConnection.HTTP_INTERNAL_ERROR -> error?.error?.let { errorFields ->
                AutoPaymentException.TechnicalError(errorFields.retryAfter!!)
            } ?: IllegalStateException("Empty body and 500 error code")
            else -> IllegalStateException("Error code ${code()}")
        }
    }

    private fun toOperationException(response: AutoPaymentOperationResponse?): Throwable {
        // A 400 whose body or error object is missing cannot be typed, so it is reported
        // generically.
        val fields = response?.error ?: return IllegalStateException("Empty body and 400 error code")
        // The when needs no else, because the enum has exactly these two constants.
        return when (fields.type) {
            AutoPaymentOperationErrorType.IllegalParameters -> AutoPaymentException.IllegalParameters(fields.parameterNames)
            AutoPaymentOperationErrorType.IllegalHeaders -> AutoPaymentException.IllegalHeaders(fields.headerNames)
        }
    }

    /**
     * Unlike toOperationException, this returns the failure already wrapped in a Completable.
     */
    private fun toRuleException(response: AutoPaymentResponse?): Completable {
        val fields = response?.error
            ?: return Completable.error(IllegalStateException("Empty body and 400 error code"))
        val throwable: Throwable = when (fields.type) {
                AutoPaymentErrorType.IllegalParameters -> {
                    AutoPaymentException.IllegalParameters(fields.parameterNames)
                }
                AutoPaymentErrorType.IllegalHeaders -> {
                    AutoPaymentException.IllegalHeaders(fields.headerNames)
                }
                AutoPaymentErrorType.RuleViolation -> {
                    AutoPaymentException.RuleViolation(
                        when (fields.rule) {
                            AutoPaymentRule.AutoPaymentAlreadyEnabled -> Rule.AutoPaymentAlreadyEnabled
                            AutoPaymentRule.AutoPaymentAlreadyDisabled -> Rule.AutoPaymentAlreadyDisabled
                            AutoPaymentRule.DocumentNotBelongToUser -> Rule.DocumentNotBelongToUser
                            // A missing rule throws IllegalStateException directly instead of
                            // returning it inside Completable.error. It still reaches the
                            // subscriber as an error through flatMapCompletable.
                            null -> error("Empty rule")
                        }
                    )
                }
            }
        return Completable.error(throwable)
    }
}
