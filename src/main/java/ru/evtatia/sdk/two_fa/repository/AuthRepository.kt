/*
 * Suspending data source for the two-factor flow, where each call returns a Result.
 */
package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionInfo
import ru.evtatia.sdk.two_fa.domain.SessionType

interface AuthRepository {
    suspend fun getAuthContext(processId: String): Result<AuthContext>
    suspend fun startAuthSession(processId: String, sessionType: SessionType): Result<SessionInfo>
    /**
     * Sends the entered secret for a process and returns a String.
     */
    suspend fun checkAuthSession(processId: String, secret: String): Result<String>
}
