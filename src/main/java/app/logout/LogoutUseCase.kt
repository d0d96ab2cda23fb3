package app.logout

import app.auth.state.AuthStatus2

/**
 * Logs out the current account and returns the resulting status.
 */
interface LogoutUseCase {
    suspend fun execute(): AuthStatus2
}
