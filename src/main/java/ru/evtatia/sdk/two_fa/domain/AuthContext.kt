/*
 * Auth status, session types the user may pick, and the current session, if any.
 */
package ru.evtatia.sdk.two_fa.domain

data class AuthContext(
    val authStatus: AuthStatus,
    val availableSessionOptions: List<SessionType>,
    val activeSession: SessionInfo?
)
