/*
 * Reconciles the tokens held by the running VK session with those saved in the AccountManager
 * table. syncAccounts reads the table through the optional repository and compares it with the
 * session list. Depending on which side is empty or larger, it either restores the session from
 * the table through a SyncWithInternalAction or writes session entries into the table. Size
 * mismatches are reported to the session interactor, and an atomic flag limits reload tracking to
 * once per instance.
 */
package com.vk.auth.accountmanager

import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VkAccessToken
import com.vk.api.sdk.VKApiCredentials
import com.vk.auth.multiaccount.toAccountManagerUser
import com.vk.auth.multiaccount.toAccountManagerUsers
import com.vk.auth.multiaccount.toVkAccessTokensFromAccountManager
import com.vk.auth.multiaccount.toVkAccessTokensFromSync
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * Утилита для синхронизации между токенами SDK и AccountManager
 */
class VkAuthSyncManager(
    private val repository: AccountManagerRepository?,
    private val syncAction: SyncWithInternalAction,
    private val sessionStatInteractor: SessionInteractor
) {

    /**
     * Метод для синхронизации сохраненных токенов в AccountManager c токенами сессии
     * Если в [authDataInternal] пусто, а в таблице нет, или в таблице токенов больше, то токены из таблицы
     * добавляем в SDK
     * Если таблица пуста, то токены из [authDataInternal] сохраняем в [repository]
     * Иначе обновляем в [repository] записи, которые отличаются от [authDataInternal]
     *
     * @param authDataInternal - токены в [VK] сессии
     *
     * @return пул токенов, которые сейчас подходят под текущее состояние сессии и в [repository]
     */
    fun syncAccounts(authDataInternal: List<AuthDataInternal>): List<VkAccessToken> {
        // A null repository returns an empty list before any case is checked. Table records are
        // sorted by ordinal, so tokens restored from the table follow that order.
        val authDataAccountManager = repository?.getAuthData()?.sortedBy { it.ordinal } ?: return emptyList()
        return when {
            authDataInternal.isEmpty() && authDataAccountManager.isEmpty() -> {
                // ничего не делаем
                emptyList()
            }

            // If the session is empty but the table is not, the table is pushed into the SDK and
            // its records become the returned tokens.
            authDataInternal.isEmpty() && authDataAccountManager.isNotEmpty() -> {
                syncAction.sync(authDataAccountManager)
                // The flag belongs to this instance, so the reload event is tracked at most once,
                // even across concurrent calls.
                if (syncFlag.value.compareAndSet(false, true)) {
                    RegistrationFunnel.trackTokenReloadFromAM()
                }
                authDataAccountManager.toVkAccessTokensFromAccountManager()
            }

            // If the table is empty, each session entry is written through updateAccount and the
            // session tokens are returned.
            authDataAccountManager.isEmpty() && authDataInternal.isNotEmpty() -> {
                authDataInternal.toAccountManagerUsers().forEach { repository.updateAccount(it) }
                authDataInternal.toVkAccessTokensFromSync()
            }

            else -> {
                if (authDataInternal.size != authDataAccountManager.size) {
                    // The exception is never thrown. It only captures the current thread's stack
                    // as text, which is then cut to at most 2000 characters, so a 5000-character
                    // trace is sent as its first 2000.
                    val stacktrace = RuntimeException().apply {
                        stackTrace = Thread.currentThread().stackTrace
                    }.stackTraceToString()
                    sessionStatInteractor.reportError(
                        mapOf(
                            "action" to "AccountManager authDataInternal.size != authDataExternal.size",
                            "stacktrace" to stacktrace.substring(0, min(stacktrace.length, 2000))
                        )
                    )
                }

                when {
                    // For example, 2 session entries and 3 table records produce the report above
                    // and then a restore from the table.
                    authDataAccountManager.size > authDataInternal.size -> {
                        syncAction.sync(authDataAccountManager)
                        if (syncFlag.value.compareAndSet(false, true)) {
                            RegistrationFunnel.trackTokenReloadFromAM()
                        }
                        authDataAccountManager.toVkAccessTokensFromAccountManager()
                    }

                    else -> {
                        // When the session has as many entries as the table or more, only entries
                        // whose user id matches a table record are checked. With 3 session entries
                        // and 2 records, the unmatched entry is not written here.
                        authDataInternal.forEach { sdkData ->
                            authDataAccountManager.forEach { accountManagerData ->
                                if (sdkData.userId != accountManagerData.uid) return@forEach
                                // A record is rewritten only when its name, token or ordinal
                                // differs. Secret, lifetime, creation time and trusted hash are
                                // not compared.
                                if (sdkData.username == accountManagerData.username && sdkData.accessToken == accountManagerData.accessToken && sdkData.ordinal == accountManagerData.ordinal) return@forEach

                                repository?.updateAccount(sdkData.toAccountManagerUser())
                            }
                        }
                        authDataInternal.toVkAccessTokensFromSync()
                    }
                }
            }
        }
    }

    /**
     * The session-side form of an account, with the same fields as AccountManagerData.
     */
    data class AuthDataInternal(
        val userId: UserId,
        val accessToken: String,
        val secret: String?,
        val username: String,
        val expiresInSec: Int,
        val createdMs: Long,
        val trustedHash: String?,
        val ordinal: Int
    )

    fun interface SyncWithInternalAction {

        fun sync(authDataAccountManager: List<AccountManagerData>)

        companion object DefaultSyncAction {
            val action: SyncWithInternalAction =
                SyncWithInternalAction { authDataAccountManager -> applyToSdk(authDataAccountManager) }

            private fun applyToSdk(
                authDataAccountManagerList: List<AccountManagerData>
            ) {
                // Each record becomes a pair of its user id and credentials built from its token,
                // secret, lifetime, creation time and user id. The username, trusted hash and
                // ordinal are not carried over.
                val contextProvidersList = authDataAccountManagerList.map { authDataSdk ->
                    Pair(
                        authDataSdk.uid,
                        VKApiCredentials(
                            authDataSdk.accessToken,
                            authDataSdk.secret,
                            authDataSdk.expiresInSec,
                            authDataSdk.createdMs,
                            authDataSdk.uid
                        )
                    )
                }
                VK.x(contextProvidersList)
                SuperappApiCore.getApiManager().s(contextProvidersList.map { it.second })
            }
        }
    }

    /**
     * Created on first use; compareAndSet lets only the first caller switch it from false to true.
     */
    private val syncFlag = lazy { AtomicBoolean(false) }
}
