package com.vk.superapp.sessionmanagment.impl.data.source

import com.vk.superapp.sessionmanagment.api.domain.Session

/**
 * Where CachedSessionRepository reads the stored sessions from.
 */
internal interface SessionDataSource {

    /**
     * Returns the stored sessions, in the order they were saved.
     */
    fun getSessions(): List<Session>
}
