/*
 * Exposes an account authenticator to the system AccountManager through a bound service. onBind
 * returns the authenticator's binder only for the authenticator intent action, creating the
 * authenticator on the first such bind. Every callback except removal checking is forwarded
 * unchanged to SuperappBridges.accountManagerBridge. Removal checking takes the platform's default
 * answer and, when removal is allowed, reports to that bridge the user id found in the stored auth
 * data.
 */
package com.vk.auth.accountmanager

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.SuperappBridges

class VkAccountAuthenticatorService : Service() {

    private val authenticator: AccountAuthenticatorImpl by lazy {
        AccountAuthenticatorImpl(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // A null intent, or any other action, gets a null binder.
        return intent?.let {
            if (it.action == AccountManager.ACTION_AUTHENTICATOR_INTENT) {
                authenticator.iBinder
            } else {
                null
            }
        }
    }

    private class AccountAuthenticatorImpl(context: VkAccountAuthenticatorService) : AbstractAccountAuthenticator(context) {

        /**
         * Produced once, on first use, by the AccountManagerProvider initializer. It may be null,
         * in which case removal reports UserId.DEFAULT.
         */
        private val repository: AccountManagerRepository? by lazy(AccountManagerProvider(context))

        override fun editProperties(
            response: AccountAuthenticatorResponse?, accountType: String?
        ): Bundle? {
            // Forwards straight to the bridge, as every other override except
            // getAccountRemovalAllowed does.
            return SuperappBridges.accountManagerBridge.editProperties(response, accountType)
        }

        override fun addAccount(
            response: AccountAuthenticatorResponse?,
            accountType: String?,
            authTokenType: String?,
            requiredFeatures: Array<String>?,
            options: Bundle?
        ): Bundle? {
            return SuperappBridges.accountManagerBridge.addAccount(
                response,
                accountType,
                authTokenType,
                requiredFeatures,
                options
            )
        }

        override fun confirmCredentials(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            options: Bundle?
        ): Bundle? {
            return SuperappBridges.accountManagerBridge.confirmCredentials(
                response,
                account,
                options
            )
        }

        override fun getAuthTokenLabel(
            authTokenType: String?
        ): String? {
            return SuperappBridges.accountManagerBridge.getAuthTokenLabel(authTokenType)
        }

        override fun updateCredentials(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            authTokenType: String?,
            options: Bundle?
        ): Bundle? {
            return SuperappBridges.accountManagerBridge.updateCredentials(
                response,
                account,
                authTokenType,
                options
            )
        }

        override fun getAuthToken(
            response: AccountAuthenticatorResponse?, account: Account?,
            authTokenType: String?, options: Bundle?
        ): Bundle? {
            return SuperappBridges.accountManagerBridge.getAuthToken(
                response,
                account,
                authTokenType,
                options
            )
        }

        @Throws(NetworkErrorException::class)
        override fun getAccountRemovalAllowed(
            response: AccountAuthenticatorResponse?, account: Account?
        ): Bundle {
            // The user id is resolved before the base call by matching the stored entry whose
            // username equals the account name. With no repository, no account or no match, it
            // falls back to UserId.DEFAULT; with duplicate usernames, the first entry wins.
            val userId = repository?.getAuthData()
                ?.firstOrNull{ it.username == account?.name }
                ?.uid ?: UserId.DEFAULT

            // AbstractAccountAuthenticator's default result allows removal, so the bridge is
            // notified unless the returned bundle lacks a true KEY_BOOLEAN_RESULT.
            return super.getAccountRemovalAllowed(response, account).also {
                if (it.getBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)) {
                    SuperappBridges.accountManagerBridge.onAccountRemoved(userId)
                }
            }
        }

        override fun hasFeatures(
            response: AccountAuthenticatorResponse?, account: Account?, features: Array<String>?
        ): Bundle? {
            return SuperappBridges.accountManagerBridge.hasFeatures(response, account, features)
        }
    }
}
