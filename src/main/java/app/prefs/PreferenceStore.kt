/*
 * Exposes the default shared preferences as a certificate store. getAll reads and filters every
 * entry only when subscribed and returns them as a string map. remove deletes a single key
 * synchronously.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager

import app.checkout.PlateUtils

import certificate.RegistrationCertificateStore

import rx.Single

class PreferenceStore(context: Context) : RegistrationCertificateStore {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The read runs on subscription rather than at call time, so each subscriber sees current
     * preferences.
     */
    override fun getAll(): Single<Map<String?, String?>?> = Single.fromCallable {
        preferences.all
                // only 10-character keys whose value is a string of at least 8 characters that passes the check
                ?.filter { entry ->
                    entry.key.length == 10 && ((entry.value as? String)?.length ?: 0) >= 8 && PlateUtils.isValidPlate(entry.value as String)
                }
                ?.mapValues { it.value as String }
                .orEmpty()
    }

    @SuppressLint("ApplySharedPref")
    override fun remove(registrationCertificate: String?) {
        // commit blocks until written, hence the suppressed lint warning.
        preferences.edit().remove(registrationCertificate).commit()
    }
}
