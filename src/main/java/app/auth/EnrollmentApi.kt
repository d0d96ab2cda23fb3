/*
 * Declares enrollment calls: confirming a session with a token, and submitting enrollment with a
 * terms type and two marketing consent flags, which returns an AuthStatus.
 */
package app.auth

import api.result.Outcome
import ru.quasano.money.auth.enrollment.EnrollmentPostRequest
import ru.quasano.money.auth.model.AuthStatus

interface EnrollmentApi {

    fun confirmSession(token: String, sessionId: String): Outcome<Unit>

    fun submitEnrollment(
        token: String,
        tmxSessionId: String,
        termsAndConditionsType: EnrollmentPostRequest.Type,
        marketingNewsletterByEmailAccepted: Boolean,
        marketingNewsletterByPhoneAccepted: Boolean
    ): Outcome<AuthStatus>
}
