/*
 * Supplies the global promo toggles by wrapping three preferences from the app-wide settings in a
 * PrefToggle. Every call builds a new wrapper from App.getAppSettings().
 */
package promo

import account.prefs.PrefToggle
import ru.quasano.money.App

class AppPromoStorage : GlobalPromoStorage {

    override fun enableNfcPromo(): PrefToggle =
        PrefToggle(App.getAppSettings().showEnableNfcDialogPreference())

    override fun hceServicePromo(): PrefToggle =
        PrefToggle(App.getAppSettings().showChangeDefaultHceServiceDialogPreference())

    override fun fingerprintPromo(): PrefToggle =
        PrefToggle(App.getAppSettings().shouldSuggestFingerprintPreference())

}
