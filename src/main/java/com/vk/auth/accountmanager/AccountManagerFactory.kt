/*
 * Builds the account-storage stack and the sync manager that uses it. createRepository nests
 * AccountManagerRepositoryImpl inside AccountManagerWrapper, then EncryptedAccountManager, then a
 * proxy. The proxy's gate re-reads a boolean resource on every gated call. createSyncManager takes
 * that repository, or null when building fails, as its repository.
 */
package com.vk.auth.accountmanager

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import com.vk.auth.accountmanager.encryption.EncryptedAccountManager
import com.vk.auth.common.AuthResIdC
import com.vk.auth.internal.AuthLibBridge
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.WebLogger

/**
 * Lint's new-API check is silenced because AccountManagerRepositoryImpl requires API 22 and is
 * constructed here without a version check.
 */
@SuppressLint("NewApi")
internal class AccountManagerFactory {

    fun createRepository(
        contextProvider: () -> Context = { SuperappApiCore.context }
    ): AccountManagerRepository? {
        // Any exception while building is logged and yields null instead of propagating, for
        // example one thrown by AccountManager.get on the supplied context.
        return try {
            AccountManagerRepositoryProxy(
                delegate = EncryptedAccountManager(
                    delegate = AccountManagerWrapper(AccountManagerRepositoryImpl(contextProvider))
                ),
                isEnabled = { isSyncEnabled(contextProvider) }
            )
        } catch (e: Exception) {
            WebLogger.logException(e)
            null
        }
    }

    fun createSyncManager(
        repository: AccountManagerRepository?,
        syncWithInternalActionIfEmpty: VkAuthSyncManager.SyncWithInternalAction = VkAuthSyncManager.SyncWithInternalAction.action
    ): VkAuthSyncManager {
        return VkAuthSyncManager(
            repository = repository,
            syncAction = syncWithInternalActionIfEmpty,
            sessionStatInteractor = AuthLibBridge.sessionInteractor
        )
    }

    private fun isSyncEnabled(getContext: () -> Context): Boolean {
        return try {
            val context = getContext()
            // A missing resource counts as disabled, but other exceptions thrown by getContext are
            // not caught here.
            context.resources.getBoolean(AuthResIdC.authResIdC)
        } catch (e: Resources.NotFoundException) {
            WebLogger.logException(e)
            false
        }
    }

}
