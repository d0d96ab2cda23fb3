/*
 * Gives typed access to each value the app keeps in one private SharedPreferences file. Every
 * accessor passes a fixed key and default to a PreferenceStore factory and returns a new entry
 * bound to that file. All reads and writes go through the entry, so two entries for the same key
 * see the same stored value. The key strings are what is persisted: changing one leaves the old
 * value unread under its former name. Changing a default only affects reads where the key was
 * never written.
 */
package account.prefs;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Application-wide preferences in the "Prefs" file opened in private mode. Each accessor
 * builds a new entry object per call, so entries keep no cached state; the value lives only in
 * SharedPreferences.
 */
public final class AppPreferences extends PreferenceStore {

    /**
     * File name passed to getSharedPreferences. Context.MODE_PRIVATE limits the file to this app,
     * and every entry built here shares the one instance that call returns.
     */
    private static final String APP_PREFERENCES = "Prefs";

    public AppPreferences(@NonNull Context context) {
        super(context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE));
    }

    /**
     * Kept only as a salted hash: the entry writes accessCodeLengthHash and accessCodeLengthSalt,
     * so a candidate can be checked with matches but the value itself can never be read back.
     */
    @NonNull
    public HashedPreference accessCodeLengthPreference() {
        return hashedPreference("accessCodeLength");
    }

    /**
     * Defaults to empty rather than null, so reads give a non-null empty string until a value is
     * written.
     */
    @NonNull
    public StringPreference appLanguagePreference() {
        return stringPreference("appLanguage", "");
    }

    /**
     * The stored key is auxTokenSalt, not a name built from the method, and existing values are
     * found only under that exact string.
     */
    @NonNull
    public StringPreference authTokenSaltPreference() {
        return stringPreference("auxTokenSalt", "");
    }

    @NonNull
    public LongPreference categoriesListExpiresPreference() {
        return longPreference("categoriesListExpires", 0L);
    }

    /**
     * A null default lets callers tell an address that was never saved from one saved as empty;
     * the other null-default strings below work the same way.
     */
    @NonNull
    public StringPreference chatDeviceAddressPreference() {
        return stringPreference("chatDeviceAddress", null);
    }

    @NonNull
    public StringPreference currentAccountPreference() {
        return stringPreference("currentAccount", "");
    }

    @NonNull
    public StringPreference debugHostNamePreference() {
        return stringPreference("debugHostName", null);
    }

    /**
     * Returns 10 until a value is written; setValue stores any int, with no range check here.
     */
    @NonNull
    public IntPreference explicitMaxOffersCountPreference() {
        return intPreference("explicitMaxOffersCount", 10);
    }

    /**
     * Starts at 0. The entry offers only get and set, so any counting is a read followed by a
     * separate write, with no atomic increment.
     */
    @NonNull
    public IntPreference failPinCountPreference() {
        return intPreference("failPinCount", 0);
    }

    @NonNull
    public StringPreference fallbackKeyPreference() {
        return stringPreference("fallback_key", "");
    }

    @NonNull
    public BooleanPreference hceResetRequiredPreference() {
        return booleanPreference("hceResetRequired", false);
    }

    @NonNull
    public StringPreference installationIdentifierPreference() {
        return stringPreference("installationIdentifier", null);
    }

    @NonNull
    public StringPreference instanceIdPreference() {
        return stringPreference("instanceId", null);
    }

    @NonNull
    public BooleanPreference isCreatedHceCardAutomaticallyPreference() {
        return booleanPreference("isCreatedHceCardAutomatically", false);
    }

    @NonNull
    public BooleanPreference isEmailRequestRequiredPreference() {
        return booleanPreference("isEmailRequestRequired", false);
    }

    /**
     * These first-time flags default to true, so they read as true on a fresh install until
     * something writes false.
     */
    @NonNull
    public BooleanPreference isFirstPaymentInAppPreference() {
        return booleanPreference("isFirstPaymentInApp", true);
    }

    @NonNull
    public BooleanPreference isFirstPaymentInAppOver300Preference() {
        return booleanPreference("isFirstPaymentInAppOver300", true);
    }

    @NonNull
    public BooleanPreference isFirstRegistrationInAppPreference() {
        return booleanPreference("isFirstRegistrationInApp", true);
    }

    @NonNull
    public BooleanPreference isNewYearHatActivePreference() {
        return booleanPreference("isNewYearHatActive", false);
    }

    @NonNull
    public BooleanPreference isSnowWalletActivePreference() {
        return booleanPreference("isSnowWalletActive", false);
    }

    @NonNull
    public BooleanPreference jsonShowcasesTestingEnabledPreference() {
        return booleanPreference("jsonShowcasesTestingEnabled", false);
    }

    /**
     * Returns -1 while nothing is stored, so callers can tell that no version code was ever saved
     * from any stored value.
     */
    @NonNull
    public IntPreference lastVersionCodePreference() {
        return intPreference("lastVersionCode", -1);
    }

    @NonNull
    public IntPreference lastVersionCodeForAppLaunchPreference() {
        return intPreference("lastVersionCodeForAppLaunch", -1);
    }

    @NonNull
    public StringPreference payerEmailPreference() {
        return stringPreference("payerEmail", null);
    }

    @NonNull
    public StringPreference payerNamePreference() {
        return stringPreference("payerName", null);
    }

    /**
     * Returns 0 while unset; only hasKey tells an unset timestamp from a stored 0, and the same
     * holds for the other 0L defaults here.
     */
    @NonNull
    public LongPreference paymentTimestampPreference() {
        return longPreference("paymentTimestamp", 0L);
    }

    /**
     * Unlike the other accessors, the default comes from the caller on each call, so different
     * callers can see different fallbacks while the key is unset.
     */
    @NonNull
    public LongPreference pinAutoLockPeriodPreference(long defaultValue) {
        return longPreference("pinAutoLockPeriod", defaultValue);
    }

    @NonNull
    public BooleanPreference pinStrictRulesPreference() {
        return booleanPreference("pinStrictRules", false);
    }

    @NonNull
    public LongPreference pinTimestampPreference() {
        return longPreference("pinTimestamp", 0L);
    }

    @NonNull
    public BooleanPreference reissueContactlessCardsRequiredPreference() {
        return booleanPreference("reissueContactlessCardsRequired", false);
    }

    /**
     * Removes any key in this file by its exact name and writes through apply, so the removal
     * reaches disk later. Hashed entries live under name plus Hash and name plus Salt, so passing
     * the bare name removes neither of them.
     */
    public void removeKey(@NonNull String key) {
        preferences.edit().remove(key).apply();
    }

    @NonNull
    public LongPreference sbpBanksCacheExpiresPreference() {
        return longPreference("sbpBanksCacheExpires", 0L);
    }

    @NonNull
    public BooleanPreference shouldSuggestFingerprintPreference() {
        return booleanPreference("shouldSuggestFingerprint", true);
    }

    @NonNull
    public BooleanPreference showChangeDefaultHceServiceDialogPreference() {
        return booleanPreference("showChangeDefaultHceServiceDialog", true);
    }

    @NonNull
    public BooleanPreference showEnableNfcDialogPreference() {
        return booleanPreference("showEnableNfcDialog", true);
    }

    @NonNull
    public BooleanPreference showGuideOnWalletScreenPreference() {
        return booleanPreference("showGuideOnWalletScreen", true);
    }

    @NonNull
    public BooleanPreference showOnboardingOnHistoryScreenPreference() {
        return booleanPreference("showOnboardingOnHistoryScreen", true);
    }

    @NonNull
    public BooleanPreference showOnboardingOnWalletScreenPreference() {
        return booleanPreference("showOnboardingOnWalletScreen", true);
    }

    @NonNull
    public BooleanPreference showTransferAccountScreenPreference() {
        return booleanPreference("showTransferAccountScreen", true);
    }

    @NonNull
    public BooleanPreference transferAccountSuccessPreference() {
        return booleanPreference("transferAccountSuccess", false);
    }

    @NonNull
    public IntPreference showcaseStylesVersionPreference() {
        return intPreference("showcaseStylesVersion", 0);
    }

    /**
     * While set, a change of the current account does not reapply the wallet's mobile settings.
     */
    @NonNull
    public BooleanPreference skipMobileSettingsLoadPreference() {
        return booleanPreference("skipMobileSettingsLoad", false);
    }

    @NonNull
    public BooleanPreference testDevicePreference() {
        return booleanPreference("testDevice", false);
    }

    @NonNull
    public LongPreference timeOffsetPreference() {
        return longPreference("timeOffset", 0L);
    }

    /**
     * Builds an entry for any key in the same file, with default false. A key equal to one used
     * above reads and writes that same stored value.
     */
    @NonNull
    public BooleanPreference customBooleanPreference(@NonNull String key) {
        return booleanPreference(key, false);
    }

}
