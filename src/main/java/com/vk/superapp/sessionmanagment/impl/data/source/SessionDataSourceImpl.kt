package com.vk.superapp.sessionmanagment.impl.data.source

import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import com.vk.superapp.sessionmanagment.impl.data.SessionStackTraces.toTruncatedStackTrace
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Reads the sessions on the data-source executor: the key list of [sessionKeyStore], then each
 * session of [encryptedStorage]. The key list is first read on the init executor (moving old plain
 * data into the encrypted store), and reads wait for that.
 */
internal class SessionDataSourceImpl(
    initExecutorProvider: () -> Executor,
    private val dataSourceExecutorProvider: () -> Executor,
    private val sessionKeyStore: SessionKeyStore,
    private val encryptedStorage: EncryptedSessionStorage,
    sessionPreferences: SessionPreferences,
    cacheManager: SessionCacheSource,
    private val sessionInteractor: SessionInteractor
) : SessionDataSource {

    private val init = FutureTask { sessionKeyStore.getSessionKeys() }.also { initExecutorProvider().execute(it) }

    override fun getSessions(): List<Session> {
        val read = FutureTask {
            init.get()
            sessionKeyStore.getSessionKeys().mapNotNull { encryptedStorage.getSession(it) }
        }
        dataSourceExecutorProvider().execute(read)
        return try {
            read.get()
        } catch (e: ExecutionException) {
            sessionInteractor.reportError(mapOf("session_read_error" to e.toTruncatedStackTrace()))
            emptyList()
        }
    }
}
