/*
 * Serves sessions straight from the data source and derives active ones from them. The active and
 * first-active calls go through the shared defaults, which call getSessions again, so each query
 * reads the data source anew.
 */
package com.vk.superapp.sessionmanagment.impl.data.repository

import com.vk.api.sdk.utils.SecureInfoStripper
import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepository.SessionRepositoryDefaults
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepositoryTag
import com.vk.superapp.sessionmanagment.impl.data.source.SessionDataSource
import java.util.concurrent.CopyOnWriteArrayList

internal class CachedSessionRepository(
    private val dataSource: SessionDataSource
) : SessionRepository, SessionRepositoryTag {

    private val cachedSessions = CopyOnWriteArrayList<Session>()
    private val infoStripper = SecureInfoStripper.b.a(
        setOf("webviewAccessToken", "webviewRefreshToken", "value")
    )

    override fun getSessions(): List<Session> {
        return dataSource.getSessions()
    }

    override fun getActiveSessions(): List<Session.SessionInfo> {
        // Keeps only entries that are Session.SessionInfo, in data-source order; other session
        // kinds are dropped.
        return SessionRepositoryDefaults.run { filterActiveSessions() }
    }

    override fun getFirstActiveSession(): Session.SessionInfo? {
        // Null when the data source yields no SessionInfo.
        return SessionRepositoryDefaults.run { findFirstActiveSession() }
    }
}
