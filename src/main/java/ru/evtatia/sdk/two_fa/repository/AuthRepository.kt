package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.two_fa.domain.AuthContext2
import ru.evtatia.sdk.two_fa.domain.SessionInfo
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * Every call is suspend and reports failure through Result instead of throwing, keyed by the same
 * authProcessId.
 */
interface AuthRepository {
    suspend fun getAuthContext(authProcessId: String): Result<AuthContext2>
    suspend fun startSession(authProcessId: String, type: SessionType): Result<SessionInfo>
    suspend fun verifySecret(authProcessId: String, secret: String): Result<String>
}
