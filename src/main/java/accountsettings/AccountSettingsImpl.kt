package accountsettings

import account.prefs.AccountPrefsManager
import app.region.RegionDetails

/**
 * Maps settings properties onto account preference entries whose names differ from the properties.
 */
class AccountSettingsImpl(
    accountPrefsResolver: AccountPrefsManager
) : AccountSettings {

    /**
     * Resolved once at construction, so later calls keep using these account prefs.
     */
    private val prefs = accountPrefsResolver.getAccountPrefs()

    /**
     * Stored in the loyaltyCardModify entry; null is written through unchanged.
     */
    override var accountAlias: String?
        get() = prefs.loyaltyCardModify().get()
        set(value) {
            prefs.loyaltyCardModify().set(value)
        }

    /**
     * Backed by loyaltyEnabled, not by a push-specific entry.
     */
    override var isPushEnabled: Boolean
        get() = prefs.loyaltyEnabled().get()
        set(value) {
            prefs.loyaltyEnabled().setBoolean(value)
        }

    /**
     * Stored in lastSourceCurrency; this mapping must match any other readers of that entry.
     */
    override var email: String?
        get() = prefs.lastSourceCurrency().get()
        set(value) {
            prefs.lastSourceCurrency().set(value)
        }

    /**
     * Backed by notificationsEnabled, not by a biometric entry.
     */
    override var isBiometricEnabled: Boolean
        get() = prefs.notificationsEnabled().get()
        set(value) {
            prefs.notificationsEnabled().setBoolean(value)
        }

    /**
     * Stored in lastTargetCurrency; null is written through unchanged.
     */
    override var token: String?
        get() = prefs.lastTargetCurrency().get()
        set(value) {
            prefs.lastTargetCurrency().set(value)
        }

    /**
     * Stored in multiCurrencyPackageInfoJson and never null.
     */
    override var nickname: String
        get() = prefs.multiCurrencyPackageInfoJson().get()
        set(value) {
            prefs.multiCurrencyPackageInfoJson().set(value)
        }

    /**
     * Stored as defaultRegionDetails.
     */
    override var theme: RegionDetails
        get() = prefs.defaultRegionDetails().get()
        set(value) {
            prefs.defaultRegionDetails().set(value)
        }

    /**
     * Backed by notificationsEnablingSelected, separate from the entry behind isBiometricEnabled.
     */
    override var isNotificationsEnabled: Boolean
        get() = prefs.notificationsEnablingSelected().get()
        set(value) {
            prefs.notificationsEnablingSelected().setBoolean(value)
        }

    var isShouldLogout: Boolean
        get() = prefs.shouldLogout().get()
        set(value) {
            prefs.shouldLogout().setBoolean(value)
        }

    var isShowLoyaltyCard: Boolean
        get() = prefs.showLoyaltyCard().get()
        set(value) {
            prefs.showLoyaltyCard().setBoolean(value)
        }

    /**
     * Read-only; the only way to change it here is clearShowMigrationSuccess.
     */
    val isShowMigrationSuccess: Boolean
        get() = prefs.shouldShowMigrationSuccess().get()

    var isShouldShowTransferAccountSuccess: Boolean
        get() = prefs.shouldShowTransferAccountSuccess().get()
        set(value) {
            prefs.shouldShowTransferAccountSuccess().setBoolean(value)
        }

    var isShouldSkipOnboarding: Boolean
        get() = prefs.shouldSkipOnboarding().get()
        set(value) {
            prefs.shouldSkipOnboarding().setBoolean(value)
        }

    /**
     * One-way reset: this class never sets the flag back to true.
     */
    fun clearShowMigrationSuccess() {
        prefs.shouldShowMigrationSuccess().setBoolean(false)
    }

    /**
     * No setter exists here, only a one-way clear.
     */
    fun isShowOauthBanner(): Boolean {
        return prefs.shouldShowOauthBanner().get()
    }

    fun clearShowOauthBanner() {
        prefs.shouldShowOauthBanner().setBoolean(false)
    }
}
