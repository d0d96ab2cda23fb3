/*
 * Loads active authenticator sessions. The requested session types are converted to API types and
 * posted as a list request through Class2faApi, and the reply's active sessions are mapped back to
 * domain objects inside an Outcome.
 */
package ru.quasano.money.authenticator.api.repository

import api.error.TechnicalFailure
import app.sessions.SessionRepository
import api.result.Outcome
import ru.quasano.money.authenticator.api.domain.ActiveSessionType
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.ListAuthSessionApiRequest
import app.session.domain.ActiveSession
import app.session.domain.toApiTypes
import app.session.domain.toDomainSessions

class AuthenticatorApiRepositoryImpl(
    private val api: Class2faApi
) : SessionRepository {

    override fun loadSessions(
        sessionTypes: List<ActiveSessionType>
    ): Outcome<List<ActiveSession>> = execute {
        api.authSessionListPost(
            ListAuthSessionApiRequest(sessionTypes.toApiTypes())
        ).fold(
            { result, _ -> Outcome.Success(result.activeSessions.toDomainSessions()) },
            { Outcome.Failure(TechnicalFailure()) }
        )
    }
}
