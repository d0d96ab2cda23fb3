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
        BooleanPrefToggle(App.getAppSettings().showEnableNfcDialog())

    override fun hceServicePromo(): PrefToggle =
        BooleanPrefToggle(App.getAppSettings().showChangeDefaultHceServiceDialog())

    override fun fingerprintPromo(): PrefToggle =
        BooleanPrefToggle(App.getAppSettings().shouldSuggestFingerprint())

}
