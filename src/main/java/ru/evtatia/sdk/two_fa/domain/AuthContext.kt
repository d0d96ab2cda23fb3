package ru.evtatia.sdk.two_fa.domain

/**
 * activeSession is null when no confirmation session has been started yet.
 */
internal data class AuthContext(
    val authStatus: AuthStatus,
    val availableSessionOptions: List<SessionType>,
    val activeSession: SessionInfo?
)
