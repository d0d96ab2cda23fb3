package app.session.domain

import ru.quasano.money.authenticator.api.domain.ActiveSessionType

/**
 * Domain model of ActiveSessionApi
 * @property [type] authorization type
 * @property [authProcessId] id of authorization process
 * @property [confirmationCode] confirmation code
 * @property [operationInfo] info about operation
 */
data class ActiveSessionPushCode(
    val type: ActiveSessionType,
    val authProcessId: String,
    val confirmationCode: String,
    val operationInfo: ActiveSessionOperationInfoDomain?
) : ActiveSession()
