package promo

import account.prefs.BooleanPrefToggle
import account.prefs.PrefToggle
import ru.quasano.money.App

/**
 * Global promo toggles backed by the shared application preferences.
 */
class AppPromoStorage : GlobalPromoStorage {

    /**
     * Each call wraps the preference anew; no toggle instance is cached here.
     */
    override fun enableNfcPromo(): PrefToggle =
        BooleanPrefToggle(App.getPrefs().showEnableNfcDialog())

    override fun hceServicePromo(): PrefToggle =
        BooleanPrefToggle(App.getPrefs().showChangeDefaultHceServiceDialog())

    override fun fingerprintPromo(): PrefToggle =
        BooleanPrefToggle(App.getPrefs().shouldSuggestFingerprint())

}
