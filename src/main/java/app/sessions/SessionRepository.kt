/*
 * Declares one non-suspending call that loads active sessions of the requested types, with the
 * list wrapped in an Outcome.
 */
package app.sessions

import app.session.domain.ActiveSession
import api.result.Outcome
import ru.quasano.money.authenticator.api.domain.ActiveSessionType

interface SessionRepository {

    fun loadSessions(
        sessionTypes: List<ActiveSessionType>
    ): Outcome<List<ActiveSession>>

}
