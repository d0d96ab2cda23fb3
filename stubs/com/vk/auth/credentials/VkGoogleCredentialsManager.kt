/*
 * Stand-in for the saved-credentials store of the phone's sign-in services. No such
 * service stands behind it: it keeps nothing, and a saver started for the user's consent answers "not available".
 */
package com.vk.auth.credentials

import android.app.Activity
import android.content.Context
import com.vk.superapp.api.dto.auth.VkAuthCredentials

/**
 * The credentials manager VkClientAuthLib creates when the phone's sign-in services are there.
 */
@Suppress("UNUSED_PARAMETER")
class VkGoogleCredentialsManager(context: Context) : CredentialsManager {

    /** No store stands behind the stand-in, so the credentials are not kept. */
    override fun save(credentials: VkAuthCredentials) = Unit

    override fun createCredentialsSaver(activity: Activity): CredentialsManager.CredentialsSaver =
        object : CredentialsManager.CredentialsSaver {
            override fun save(
                requestCode: Int,
                credentials: VkAuthCredentials,
                onSuccess: () -> Unit,
                onError: (Throwable) -> Unit
            ) {
                onError(UnsupportedOperationException("Saved credentials are not available"))
            }
        }
}
