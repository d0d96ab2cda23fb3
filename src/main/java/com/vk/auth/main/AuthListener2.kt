/*
 * Extends AuthListener with main-thread default methods, so implementers override only the hooks
 * they need. Some inherited hooks are made empty here, others forward to AuthListener's own
 * defaults, and new hooks are added for the tertiary button, migration results, external OAuth
 * services and logout.
 */
package com.vk.auth.main

import androidx.annotation.MainThread
import com.vk.auth.migration.VkMigrationResult
import com.vk.auth.oauth.VkOAuthService
import com.vk.superapp.bridges.LogoutReason

interface AuthListener2 : AuthListener {

    @MainThread
    override fun onAuthStarted() {
        /** no-op **/
    }

    @MainThread
    override fun onAuthTokenReceived(token: String) {
        // Forwards explicitly to AuthListener's default implementation.
        super.onAuthTokenReceived(token)
    }

    @MainThread
    override fun onAuthCompleted() {
        super.onAuthCompleted()
    }

    @MainThread
    fun onTertiaryButtonClick() {
        /** no-op **/
    }

    @MainThread
    fun onMigrationResult(result: VkMigrationResult) {
        /** no-op **/
    }

    @MainThread
    override fun onCancelEnterPassword() {
        /** no-op **/
    }

    @MainThread
    fun onExternalServiceAuth(service: VkOAuthService) {
        /** no-op **/
    }

    @MainThread
    fun onLogout(logoutReason: LogoutReason) {
        /** no-op **/
    }

}
