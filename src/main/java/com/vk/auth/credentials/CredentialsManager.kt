package com.vk.auth.credentials

import android.app.Activity
import android.content.Intent
import com.vk.superapp.api.dto.auth.VkAuthCredentials

/**
 * Stores and offers back the login and password the user signed in with, through the system's
 * saved-credentials prompt. The auth library reads it from AuthLibBridge.credentialsManager; it is
 * null when the host app has no such store.
 */
interface CredentialsManager {

    /**
     * Keeps [credentials] without asking the user, as after a failed attempt whose input should not
     * be lost (BaseAuthObserver).
     */
    fun save(credentials: VkAuthCredentials)

    /**
     * A saver that asks the user on top of [activity]; its result comes back through the activity's
     * onActivityResult (CredentialsActivitySaverDelegate).
     */
    fun createCredentialsSaver(activity: Activity): CredentialsSaver

    /**
     * Saves credentials with the user's consent: the prompt is started for [requestCode], then
     * exactly one of [onSuccess] or [onError] is called.
     */
    interface CredentialsSaver {
        fun save(
            requestCode: Int,
            credentials: VkAuthCredentials,
            onSuccess: () -> Unit,
            onError: (Throwable) -> Unit
        )
    }

    /**
     * Loads saved credentials for a login screen. [register] asks for them: stored ones that need no
     * prompt come to onCredentials, a prompt answers later through onActivityResult with [reqCode],
     * where [extractCredentials] reads the chosen credentials from the result data.
     */
    interface CredentialsLoader {
        fun register(
            reqCode: Int,
            onCredentials: (VkAuthCredentials) -> Unit,
            onError: (Throwable) -> Unit
        )

        fun extractCredentials(data: Intent): VkAuthCredentials?
    }
}
