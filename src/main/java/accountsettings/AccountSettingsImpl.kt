/*
 * Implements AccountSettings by forwarding each property to one field of the account preferences
 * taken once from AccountPrefsManager. Nothing is cached here: every getter reads the preference's
 * current value, and every setter writes straight through with setValue, except theme, which uses
 * set. Besides the interface members it exposes flags for re-login, onboarding, the loyalty card
 * screen and several messages and a banner. The backing preference names do not follow the
 * property names, so check the accessor before moving or renaming a field.
 */
package accountsettings

import account.prefs.AccountPrefsManager
import app.region.RegionDetails

class AccountSettingsImpl(
    accountPrefsResolver: AccountPrefsManager
) : AccountSettings {

    /**
     * Read once at construction and shared by all accessors below, so a later change of what the
     * manager returns is not seen here.
     */
    private val prefs = accountPrefsResolver.accountPrefs

    override var accountAlias: String?
        get() = prefs.loyaltyCardModify.value
        set(value) {
            prefs.loyaltyCardModify.setValue(value)
        }

    override var isPushEnabled: Boolean
        get() = prefs.isLoyaltyEnabled.value
        set(value) {
            prefs.isLoyaltyEnabled.setValue(value)
        }

    override var email: String?
        get() = prefs.lastSourceCurrency.value
        set(value) {
            prefs.lastSourceCurrency.setValue(value)
        }

    /**
     * Stored in the preference named isNotificationsEnabled, while the isNotificationsEnabled
     * property below uses isNotificationsEnablingSelected; these are two separate values.
     */
    override var isBiometricEnabled: Boolean
        get() = prefs.isNotificationsEnabled.value
        set(value) {
            prefs.isNotificationsEnabled.setValue(value)
        }

    override var token: String?
        get() = prefs.lastTargetCurrency.value
        set(value) {
            prefs.lastTargetCurrency.setValue(value)
        }

    /**
     * Stored in multiCurrencyPackageInfoJson; null while nothing has been saved.
     */
    override var nickname: String?
        get() = prefs.multiCurrencyPackageInfoJson.value
        set(value) {
            prefs.multiCurrencyPackageInfoJson.setValue(value)
        }

    override var theme: RegionDetails?
        get() = prefs.defaultRegionDetails.value
        set(value) {
            // Uses set rather than setValue, unlike every other write in this class.
            prefs.defaultRegionDetails.set(value)
        }

    override var isNotificationsEnabled: Boolean
        get() = prefs.isNotificationsEnablingSelected.value
        set(value) {
            prefs.isNotificationsEnablingSelected.setValue(value)
        }

    override var prideRelEtag: String?
        get() = prefs.prideRelEtag.value
        set(value) {
            prefs.prideRelEtag.setValue(value)
        }

    /**
     * Cleared before a re-login after a password change and set again once the auth SDK reports
     * the change done.
     */
    var optionK: Boolean
        get() = prefs.isOptionK.value
        set(value) {
            prefs.isOptionK.setValue(value)
        }

    /**
     * Cleared and set together with [optionK].
     */
    var optionO: Boolean
        get() = prefs.isOptionO.value
        set(value) {
            prefs.isOptionO.setValue(value)
        }

    /**
     * Backed by showLoyaltyCard: cleared once the loyalty card screen has been opened.
     */
    fun setOptionP(value: Boolean) {
        // Writes the same preference as the isShowLoyaltyCard setter; only that property can read
        // the value back.
        prefs.isShowLoyaltyCard.setValue(value)
    }

    /**
     * Cleared when a login finishes without the onboarding screens.
     */
    fun setPendingOnboarding(value: Boolean) {
        prefs.isPendingOnboarding.setValue(value)
    }

    var isShouldLogout: Boolean
        get() = prefs.isShouldLogout.value
        set(value) {
            prefs.isShouldLogout.setValue(value)
        }

    var isShowLoyaltyCard: Boolean
        get() = prefs.isShowLoyaltyCard.value
        set(value) {
            prefs.isShowLoyaltyCard.setValue(value)
        }

    /**
     * Read-only here; clearShowMigrationSuccess is the only way this class changes it, and nothing
     * here sets it to true.
     */
    val isShowMigrationSuccess: Boolean
        get() = prefs.isShouldShowMigrationSuccess.value

    var isShouldShowTransferAccountSuccess: Boolean
        get() = prefs.isShouldShowTransferAccountSuccess.value
        set(value) {
            prefs.isShouldShowTransferAccountSuccess.setValue(value)
        }

    var isShouldSkipOnboarding: Boolean
        get() = prefs.isShouldSkipOnboarding.value
        set(value) {
            prefs.isShouldSkipOnboarding.setValue(value)
        }

    fun clearShowMigrationSuccess() {
        prefs.isShouldShowMigrationSuccess.setValue(false)
    }

    /**
     * Like the migration flag, the OAuth banner flag is only read and cleared in this class.
     */
    fun isShowOauthBanner(): Boolean {
        return prefs.isShouldShowOauthBanner.value
    }

    fun clearShowOauthBanner() {
        prefs.isShouldShowOauthBanner.setValue(false)
    }
}
