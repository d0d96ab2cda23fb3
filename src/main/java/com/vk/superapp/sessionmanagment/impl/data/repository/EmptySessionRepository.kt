/*
 * Stands in when session management is disabled: it holds no sessions and logs each getSessions
 * call.
 */
package com.vk.superapp.sessionmanagment.impl.data.repository

import com.vk.log.L
import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepository.SessionRepositoryDefaults
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepositoryTag

internal class EmptySessionRepository : SessionRepository, SessionRepositoryTag {

    override fun getSessions(): List<Session> {
        L.log("EmptySessionsRepository.getSessions")
        return emptyList()
    }

    override fun getActiveSessions(): List<Session.SessionInfo> {
        // Routes through getSessions, so this logs too and yields an empty list.
        return SessionRepositoryDefaults.run { filterActiveSessions() }
    }

    override fun getFirstActiveSession(): Session.SessionInfo? {
        // The chain ends at an empty list, so this always returns null after one log line.
        return SessionRepositoryDefaults.run { findFirstActiveSession() }
    }
}
