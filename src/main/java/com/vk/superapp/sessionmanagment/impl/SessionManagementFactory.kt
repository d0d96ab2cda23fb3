/*
 * Builds the session management object, either as an empty stub or as a full graph of storage,
 * encryption and reporting parts. When isEnabled returns false, only an EmptySessionRepository and
 * the no-op interactor are made. Otherwise a single interactor, preferences wrapper, cache source,
 * encryption manager and preferences file are shared by the key store, the encrypted storage and
 * the data source, and the cached repository wraps that data source.
 */
package com.vk.superapp.sessionmanagment.impl

import android.content.Context
import com.vk.core.preference.crypto.AesEncryptionManager
import com.vk.superapp.sessionmanagment.api.domain.SessionManagement
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import com.vk.superapp.sessionmanagment.impl.data.repository.CachedSessionRepository
import com.vk.superapp.sessionmanagment.impl.data.repository.EmptySessionRepository
import com.vk.superapp.sessionmanagment.impl.data.source.EncryptedSessionStorage
import com.vk.superapp.sessionmanagment.impl.data.source.SessionCacheSource
import com.vk.superapp.sessionmanagment.impl.data.source.SessionContextSource
import com.vk.superapp.sessionmanagment.impl.data.source.SessionDataSourceImpl
import com.vk.superapp.sessionmanagment.impl.data.source.SessionKeyStore
import com.vk.superapp.sessionmanagment.impl.data.source.SessionPreferences
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class SessionManagementFactory {

    fun create(
        context: Context,
        initExecutorProvider: () -> Executor,
        dataSourceExecutorProvider: () -> Executor,
        encryptionExecutorProvider: () -> ExecutorService,
        isEnabled: () -> Boolean
    ): SessionManagement {
        // isEnabled is read once, at creation, and the returned object keeps no reference to it,
        // so a later change has no effect on it.
        if (!isEnabled()) {
            val repo = EmptySessionRepository()
            return SessionManagement(
                sessionRepository = repo,
                sessionRepositoryTag = repo,
                sessionInteractor = SessionInteractor.getNoOp()
            )
        }
        // Each create call starts a new single-thread executor, so reports run one at a time in
        // submission order, off the caller's thread.
        val sessionInteractor = StatSessionInteractor(Executors.newSingleThreadExecutor())
        val sessionPreferences = SessionPreferences(context)
        val encryptedDataSource = SessionContextSource(context)
        val cacheManager = SessionCacheSource(encryptedDataSource, sessionInteractor)
        // The encryption executor provider is called here, while the init and data-source
        // providers are passed on uncalled to SessionDataSourceImpl.
        val encryptionManager = AesEncryptionManager(
            context,
            encryptionExecutorProvider(),
            EncryptionErrorHandler(sessionInteractor),
            cacheManager,
            MasterKeyLogger
        )
        // The same preferences file goes to the key store as oldPrefs and to the encrypted
        // storage.
        val prefs = context.getSharedPreferences(
            "SessionManagement.prefs",
            Context.MODE_PRIVATE
        )
        val sessionKeyStore = SessionKeyStore(
            encryptedDataSource = sessionPreferences,
            encryptionManager = encryptionManager,
            sessionInteractor = sessionInteractor,
            oldPrefs = prefs
        )
        val encryptedStorage = EncryptedSessionStorage(
            prefs,
            sessionPreferences,
            encryptionManager,
            sessionInteractor,
            cacheManager
        )
        val dataSource = SessionDataSourceImpl(
            initExecutorProvider,
            dataSourceExecutorProvider,
            sessionKeyStore,
            encryptedStorage,
            sessionPreferences,
            cacheManager,
            sessionInteractor
        )
        val repository = CachedSessionRepository(
            dataSource
        )
        // The repository fills both the repository and the tag slot, as the empty stub does above.
        return SessionManagement(
            sessionRepository = repository,
            sessionRepositoryTag = repository,
            sessionInteractor = sessionInteractor
        )
    }
}
