/*
 * Implements PhoneHintPicker with the Google Play services Credentials API. requestPhoneHint
 * launches the hint picker for a result on the fragment. extractPhone reads the chosen Credential
 * from the Intent that comes back.
 */
package com.vk.auth.main

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.vk.superapp.core.utils.VKCLogger

internal class FragmentPhoneHintPicker(private val fragment: Fragment) : PhoneHintPicker {

    override fun requestPhoneHint(requestCode: Int, phoneSelectListener: (phone: String) -> Unit) {
        val options = CredentialsOptions.Builder().build()
        val credentialsClient = Credentials.getClient(fragment.requireContext(), options)
        val hintReq = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        val phoneHintIntent = credentialsClient.getHintPickerIntent(hintReq)
        try {
            // Launch failures are logged and swallowed. phoneSelectListener is never called in
            // this class, so the phone must be read through extractPhone when the fragment
            // receives the result.
            fragment.startIntentSenderForResult(phoneHintIntent.intentSender, requestCode, null, 0, 0, 0, null)
        } catch (e: Throwable) {
            VKCLogger.logError(e)
        }
    }

    override fun extractPhone(data: Intent): String? {
        val credential = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
        // Returns null when the Intent carries no credential; otherwise returns the credential id.
        return credential?.id
    }
}
