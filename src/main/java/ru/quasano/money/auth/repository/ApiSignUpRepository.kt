/*
 * Adapts the enrollment endpoints to the app-level enrollment interface and turns each remote
 * response into an Outcome. Both methods send the token as a Bearer header through execute and
 * fold the response into a local result. Both also catch any exception, log it under the Auth tag
 * and return a TechnicalFailure. Only submitEnrollment tells a network-type failure apart from
 * other errors.
 */
package ru.quasano.money.auth.repository

import api.error.TechnicalFailure
import api.error.TechnicalFailure2
import api.result.Outcome
import app.auth.InstanceIdStorage
import app.logging.YooLogger
import auth.flow.AuthFailure
import enrollment.EnrollmentApi
import enrollment.EnrollmentGetRequest
import ru.quasano.money.auth.enrollment.EnrollmentPostRequest
import ru.quasano.money.auth.model.AuthError
import ru.quasano.money.auth.model.AuthStatus
import ru.quasano.money.client.api.errors.exception.execute

private const val AUTH_LOG_TAG = "Auth"

class ApiSignUpRepository(
    private val enrollmentApi: EnrollmentApi,
    private val instanceIdStorage: InstanceIdStorage
) : app.auth.EnrollmentApi {

    override fun confirmSession(token: String, sessionId: String): Outcome<Unit> {
        return try {
            // Only the presence of an instance id is checked, and its value is not sent; a missing
            // id fails before any network call is made.
            instanceIdStorage.getInstanceId() ?: return Outcome.Failure(TechnicalFailure())

            val response = execute {
                enrollmentApi.getEnrollmentStatus(EnrollmentGetRequest("Bearer $token"))
            }
            // Set by whichever fold branch runs. The success body is ignored, and any error
            // becomes a plain TechnicalFailure.
            var result: Outcome<Unit>? = null
            response.fold(
                { result = Outcome.Success(Unit) },
                { result = Outcome.Failure(TechnicalFailure()) }
            )
            // If neither branch assigned result, this throws IllegalArgumentException, and the
            // catch below turns it into a logged TechnicalFailure.
            requireNotNull(result)
        } catch (e: Exception) {
            YooLogger.warn(tag = AUTH_LOG_TAG, message = e.message, t = e)
            Outcome.Failure(TechnicalFailure())
        }
    }

    override fun submitEnrollment(
        token: String,
        tmxSessionId: String,
        termsAndConditionsType: EnrollmentPostRequest.Type,
        marketingNewsletterByEmailAccepted: Boolean,
        marketingNewsletterByPhoneAccepted: Boolean
    ): Outcome<AuthStatus> {
        return try {
            val response = execute {
                enrollmentApi.postEnrollment(
                    EnrollmentPostRequest(
                        "Bearer $token",
                        tmxSessionId,
                        termsAndConditionsType,
                        marketingNewsletterByEmailAccepted,
                        marketingNewsletterByPhoneAccepted
                    )
                )
            }
            var result: Outcome<AuthStatus>? = null
            response.fold(
                { result = Outcome.Success(AuthStatus.SUCCESS) },
                {
                    // Only a TechnicalFailure2.ErrorTechnicalFailure maps to AuthFailure with
                    // NETWORK_CONNECTION; every other failure stays a generic TechnicalFailure.
                    result = if (response is Outcome.Failure && response.error is TechnicalFailure2.ErrorTechnicalFailure) {
                        Outcome.Failure(AuthFailure(AuthError.NETWORK_CONNECTION))
                    } else {
                        Outcome.Failure(TechnicalFailure())
                    }
                }
            )
            requireNotNull(result)
        } catch (e: Exception) {
            YooLogger.warn(tag = AUTH_LOG_TAG, message = e.message, t = e)
            Outcome.Failure(TechnicalFailure())
        }
    }
}
