/*
 * Gives access to the app-wide promo toggles for the NFC, HCE service and fingerprint prompts.
 */
package promo

import account.prefs.PrefToggle

interface GlobalPromoStorage {

    fun enableNfcPromo(): PrefToggle

    fun hceServicePromo(): PrefToggle

    fun fingerprintPromo(): PrefToggle

}
