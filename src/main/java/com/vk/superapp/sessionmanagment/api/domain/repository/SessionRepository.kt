package com.vk.superapp.sessionmanagment.api.domain.repository

import com.vk.superapp.sessionmanagment.api.domain.Session

interface SessionRepository {

    /**
     * Возвращает список сессий
     */
    fun getSessions(): List<Session>

    /**
     * Возвращает список сессий, которые наполнены информацией
     */
    fun getActiveSessions(): List<Session.SessionInfo>

    /**
     * Возвращает первую активную сессию, если она есть или `null`
     */
    fun getFirstActiveSession(): Session.SessionInfo?

    object SessionRepositoryDefaults {

        // Keeps only the SessionInfo entries from getSessions, in their original order. Other
        // Session kinds are dropped.
        fun SessionRepository.filterActiveSessions(): List<Session.SessionInfo> {
            return getSessions().mapNotNull { it as? Session.SessionInfo }
        }

        // Goes through getActiveSessions, so an override of that method also changes this result.
        // It returns null when that list is empty.
        fun SessionRepository.findFirstActiveSession(): Session.SessionInfo? {
            return getActiveSessions().firstOrNull()
        }
    }
}
