package account.prefs

import android.content.Context
import com.google.gson.Gson

/**
 * Each account gets its own file, named by its id, so values never mix between accounts.
 */
class AccountPrefs(
    context: Context,
    private val gson: Gson,
    private val accountId: String
) : PreferenceStore(
    context.getSharedPreferences(
        "AccountPrefs_$accountId",
        Context.MODE_PRIVATE
    )
) {

    /**
     * Each getter builds a fresh field over the same key; the value lives in the preferences, not
     * in the object.
     */
    val isNotificationsEnabled: BooleanPreference
        get() = booleanField("notificationsEnabled", false)

    val isNotificationsEnablingSelected: BooleanPreference
        get() = booleanField("notificationsEnablingSelected", false)

    val isShouldSkipOnboarding: BooleanPreference
        get() = booleanField("shouldSkipOnboarding", false)

    /**
     * Defaults to true, so the message shows until it is explicitly turned off.
     */
    val isShouldShowMigrationSuccess: BooleanPreference
        get() = booleanField("shouldShowMigrationSuccess", true)

    val isShouldShowTransferAccountSuccess: BooleanPreference
        get() = booleanField("shouldShowTransferAccountSuccess", false)

    val isShouldLogout: BooleanPreference
        get() = booleanField("shouldLogout", false)

    val isShouldShowOauthBanner: BooleanPreference
        get() = booleanField("shouldShowOauthBanner", true)

    val isShowReplenishWalletHint: BooleanPreference
        get() = booleanField("showReplenishWalletHint", true)

    /**
     * Stored as raw JSON; null means nothing has been saved.
     */
    val multiCurrencyPackageInfoJson: StringPreference
        get() = stringField("multiCurrencyPackageInfoJson", null)

    val lastSourceCurrency: StringPreference
        get() = stringField("lastSourceCurrency", null)

    val lastTargetCurrency: StringPreference
        get() = stringField("lastTargetCurrency", null)

    val isLoyaltyEnabled: BooleanPreference
        get() = booleanField("isLoyaltyEnabled", false)

    val isShowLoyaltyCard: BooleanPreference
        get() = booleanField("showLoyaltyCard", true)

    val loyaltyCardModify: StringPreference
        get() = stringField("loyaltyCardModify", null)

    val currentIdentificationReminderInterval: LongPreference
        get() = longField("currentIdentificationReminderInterval", 0)

    /**
     * Read and written as JSON through ObjectPrefField.
     */
    val defaultRegionDetails: ObjectPrefField
        get() = regionDetailsField(gson, "defaultRegionDetails", null)
}
