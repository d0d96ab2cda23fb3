/*
 * Exposes one account's settings as typed preference wrappers over a SharedPreferences file named
 * after the account id, so each account keeps its own values. Each property is a getter that calls
 * booleanPreference, stringPreference, longPreference or objectPreference again on every read,
 * passing a fixed key and a default. Callers then read and write through the wrapper that comes
 * back.
 */
package account.prefs

import android.content.Context
import com.google.gson.Gson

/**
 * The backing file is "AccountPrefs_" followed by the account id, opened in private mode. The Gson
 * instance is used only for the region details field.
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

    val isNotificationsEnabled: BooleanPreference
        get() = booleanPreference("notificationsEnabled", false)

    val isNotificationsEnablingSelected: BooleanPreference
        get() = booleanPreference("notificationsEnablingSelected", false)

    val isShouldSkipOnboarding: BooleanPreference
        get() = booleanPreference("shouldSkipOnboarding", false)

    /**
     * This flag, along with the OAuth banner, wallet hint and loyalty card flags, defaults to
     * true, so it reads as set until something writes false.
     */
    val isShouldShowMigrationSuccess: BooleanPreference
        get() = booleanPreference("shouldShowMigrationSuccess", true)

    val isShouldShowTransferAccountSuccess: BooleanPreference
        get() = booleanPreference("shouldShowTransferAccountSuccess", false)

    val isShouldLogout: BooleanPreference
        get() = booleanPreference("shouldLogout", false)

    val isShouldShowOauthBanner: BooleanPreference
        get() = booleanPreference("shouldShowOauthBanner", true)

    val isShowReplenishWalletHint: BooleanPreference
        get() = booleanPreference("showReplenishWalletHint", true)

    /**
     * Holds a JSON string that stays null until written. Nothing in this class parses it.
     */
    val multiCurrencyPackageInfoJson: StringPreference
        get() = stringPreference("multiCurrencyPackageInfoJson", null)

    val lastSourceCurrency: StringPreference
        get() = stringPreference("lastSourceCurrency", null)

    val lastTargetCurrency: StringPreference
        get() = stringPreference("lastTargetCurrency", null)

    val isLoyaltyEnabled: BooleanPreference
        get() = booleanPreference("isLoyaltyEnabled", false)

    val isShowLoyaltyCard: BooleanPreference
        get() = booleanPreference("showLoyaltyCard", true)

    val loyaltyCardModify: StringPreference
        get() = stringPreference("loyaltyCardModify", null)

    /**
     * ETag of the last loaded loyalty card list; null until a list has been loaded.
     */
    val prideRelEtag: StringPreference
        get() = stringPreference("prideRelEtag", null)

    val isOptionK: BooleanPreference
        get() = booleanPreference("optionK", false)

    val isOptionO: BooleanPreference
        get() = booleanPreference("optionO", false)

    val isPendingOnboarding: BooleanPreference
        get() = booleanPreference("pendingOnboarding", false)

    val withoutSelfPhonePreference: BooleanPreference
        get() = booleanPreference("withoutSelfPhone", false)

    val currentIdentificationReminderInterval: LongPreference
        get() = longPreference("currentIdentificationReminderInterval", 0)

    /**
     * Backed by ObjectPrefField, which stores RegionDetails as JSON and returns null when the key
     * is absent.
     */
    val defaultRegionDetails: ObjectPrefField
        get() = objectPreference(gson, "defaultRegionDetails", null)
}
