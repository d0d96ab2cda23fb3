package app.session.domain

import ru.quasano.money.authenticator.api.domain.ActiveSessionType

/**
 * Domain model of ActiveSessionApi
 * @property [type] authorization type
 * @property [authProcessId] id of authorization process
 */
data class ActiveSessionDefaultType(
    val type: ActiveSessionType,
    val authProcessId: String
) : ActiveSession()
