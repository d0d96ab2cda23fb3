/*
 * Holds an auth result back from the activity while a credentials saver offers to store its
 * credentials, then hands the result and any sign-up data to the activity once saving ends.
 * saveCredentials starts a save and parks the result. The saver's success or error callback, or
 * onActivityResult with the save request code, then calls deliverPending, which delivers the
 * result before the sign-up data and clears the state. restoreState must run before
 * saveCredentials because it creates the saver, and saveState and restoreState carry the pending
 * values across activity recreation.
 */
package com.vk.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.vk.auth.api.models.AuthResult
import com.vk.auth.credentials.CredentialsManager
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.SignUpData
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger

/**
 * Делегат, который позволяет сохранить учетные данные.
 * Чтобы его использовать, этот делегат нужно будет создать внутри активити
 * и прокидывать в него восстановление и сохранение состояния, а также вызовы из onActivityResult
 */
class CredentialsActivitySaverDelegate(private val activity: DefaultAuthActivity) {
    /**
     * Null when AuthLibBridge has no credentials manager or restoreState has not run yet, in which
     * case saveCredentials delivers at once.
     */
    private var credentialsSaver: CredentialsManager.CredentialsSaver? = null
    private var pendingAuthResult: AuthResult? = null
    /**
     * 0 means no pending sign-up user, and the value is only used while pendingSignUpData is
     * non-null.
     */
    private var pendingUserId: Long = 0L
    private var pendingSignUpData: SignUpData? = null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The save dialog has returned, so the parked auth result and sign-up data are released.
        if (requestCode == CREDENTIALS_SAVE_REQUEST) {
            deliverPending()
        }

        if (resultCode == Activity.RESULT_OK) {
            RegistrationFunnel.trackSmartLockSavingConfirmed()
        } else {
            RegistrationFunnel.trackSmartLockSavingDeclined()
        }
    }

    fun saveCredentials(authResult: AuthResult) {
        // While a save is running, a second call returns here without delivering its own result.
        if (savingStarted) return
        val credentials = authResult.authCredentials
        val credentialsSaver = credentialsSaver
        // Missing credentials or a missing saver skips the save step and delivers the result
        // straight away.
        if (credentials != null && credentialsSaver != null) {
            // Set before save() so that storeSignUpData, if called during the dialog, queues its
            // data instead of delivering it ahead of the auth result.
            savingStarted = true
            pendingAuthResult = authResult
            RegistrationFunnel.trackSmartLockSaveSuggest()
            credentialsSaver.save(
                CREDENTIALS_SAVE_REQUEST,
                credentials,
                {
                    RegistrationFunnel.trackSmartLockSavingConfirmed()
                    deliverPending()
                },
                { error ->
                    RegistrationFunnel.trackSmartLockSavingDeclined()
                    VKCLogger.logError(error)
                    deliverPending()
                }
            )
        } else {
            activity.deliverAuthResult(authResult)
        }
    }

    fun restoreState(savedState: Bundle?) {
        credentialsSaver = AuthLibBridge.credentialsManager?.createCredentialsSaver(activity)
        // Without a bundle, the shared flag is reset to false.
        savingStarted = savedState?.getBoolean(KEY_SAVING_STARTED) ?: false
        pendingAuthResult = savedState?.getParcelable(KEY_AUTH_RESULT)
        pendingUserId = savedState?.getLong(KEY_SIGN_UP_USER_ID) ?: 0L
        pendingSignUpData = savedState?.getParcelable(KEY_SIGN_UP_DATA)
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(KEY_SAVING_STARTED, savingStarted)
        outState.putParcelable(KEY_AUTH_RESULT, pendingAuthResult)
        outState.putLong(KEY_SIGN_UP_USER_ID, pendingUserId)
        outState.putParcelable(KEY_SIGN_UP_DATA, pendingSignUpData)
    }

    fun storeSignUpData(userId: Long, signUpData: SignUpData) {
        // we take care to deliver sign up data
        // to activity AFTER AuthResult callback
        // is delivered
        if (savingStarted) {
            pendingSignUpData = signUpData
            pendingUserId = userId
        } else {
            // Outside a save, the sign-up data goes to the activity at once and any stale pending
            // fields are cleared.
            activity.deliverSignUpData(userId, signUpData)
            pendingUserId = 0L
            pendingSignUpData = null
        }
    }

    private fun deliverPending() {
        // The auth result goes first and the sign-up data second, which is the order
        // storeSignUpData relies on.
        pendingAuthResult?.let(activity::deliverAuthResult)
        pendingSignUpData?.let { activity.deliverSignUpData(pendingUserId, it) }
        // Cleared after delivery so that the next saveCredentials call can start a new save.
        savingStarted = false
        pendingAuthResult = null
        pendingUserId = 0L
        pendingSignUpData = null
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by every delegate instance rather than
         * held per activity.
         */
        private var savingStarted = false
        /**
         * Passed to the saver and matched again in onActivityResult.
         */
        private const val CREDENTIALS_SAVE_REQUEST = 13573
        private const val KEY_SAVING_STARTED = "CredentialsActivitySaverDelegate_savingStarted"
        private const val KEY_AUTH_RESULT = "CredentialsActivitySaverDelegate_authResult"
        private const val KEY_SIGN_UP_USER_ID = "CredentialsActivitySaverDelegate_userId"
        private const val KEY_SIGN_UP_DATA = "CredentialsActivitySaverDelegate_signUpData"
    }
}
