/*
 * Keeps the fines SDK's settings as key/value pairs in one app-private SharedPreferences file,
 * reached through a single lazily built instance. Each getter reads its key straight from the file
 * with a fixed default: null for strings, false for flags except the first-run flag, which
 * defaults to true, and 0 for counters. Each setter writes one key through edit() and apply(), so
 * the next getter sees the new value at once while the disk write happens in the background. The
 * has* methods only test a stored string or counter, so they follow every setter call.
 */
package app.checkout;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quasano.sdk.fines.YooFinesSDK;

/**
 * The fines SDK's own settings, kept in a private SharedPreferences file: the passport and money
 * tokens and client settings handed over by the host app, the instance id, informer counters,
 * the last entered payer name and email, and the debug screen's host overrides.
 * One shared instance is created on first use from {@link YooFinesSDK#appContext}.
 */
public final class SdkPreferences {

    /**
     * Name of the backing file. Renaming it starts an empty file, so every getter falls back to
     * its default and this class loses all earlier values.
     */
    private static final String PREFERENCES_NAME = "fines_sdk_preferences";

    /**
     * Each key below is the name stored on disk. Changing one orphans the old value, and the next
     * read returns the default.
     */
    private static final String KEY_PASSPORT_TOKEN = "passport_token";
    private static final String KEY_PASSPORT_CLIENT_ID = "passport_client_id";
    private static final String KEY_PASSPORT_REDIRECT_URI = "passport_redirect_uri";
    private static final String KEY_MONEY_TOKEN = "money_token";
    private static final String KEY_MONEY_CLIENT_ID = "money_client_id";
    private static final String KEY_MONEY_REDIRECT_URI = "money_redirect_uri";
    private static final String KEY_MONEY_PRIVATE_KEY = "money_private_key";
    private static final String KEY_USE_DARK_THEME = "use_dark_theme";
    private static final String KEY_INSTANCE_ID = "instance_id";
    private static final String KEY_FINES_SDK_UUID = "fines_sdk_uuid";
    private static final String KEY_FINES_SDK_FIRST_RUN = "fines_sdk_first_run";
    private static final String KEY_DIRTY = "dirty";
    private static final String KEY_FINES_LOADED = "fines_loaded";
    private static final String KEY_MONEY_MIGRATION_DONE = "money_migration_done";
    private static final String KEY_FINES_COUNTS = "fines_counts";
    /**
     * A prefix rather than a whole key. The host app package is appended, so "com.example.app" is
     * stored under "subscriptions_count_com.example.app" and each package keeps its own count.
     */
    private static final String KEY_SUBSCRIPTIONS_COUNT = "subscriptions_count_";
    private static final String KEY_AUTO_PAY_INFORMER_COUNT = "auto_pay_informer_count";
    private static final String KEY_UN_AUTH_AUTO_PAY_INFORMER_COUNT = "un_auth_auto_pay_informer_count";
    private static final String KEY_INFORMER_SHOW_COUNT = "informer_show_count";
    private static final String KEY_AUTO_PAYMENT_COUNT = "auto_payment_count";
    private static final String KEY_NEED_SHOW_ALERT_INFORMER = "need_show_alert_informer";
    private static final String KEY_NEED_SHOW_ALERT_INFORMER_NULL = "need_show_alert_informer_null";
    private static final String KEY_AUTO_PAYMENT_NAME = "auto_payment_name";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_HAS_WALLET = "has_wallet";
    private static final String KEY_USE_CUSTOM_FONT = "use_custom_font";
    private static final String KEY_HOST = "host";
    private static final String KEY_MONEY_HOST = "money_host";
    private static final String KEY_PAYMENTS_HOST = "payments_host";
    private static final String KEY_DATASYNC_HOST = "datasync_host";
    private static final String KEY_USE_CUSTOM_TEST_HOST = "use_custom_test_host";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_SHOP_ID = "shop_id";

    /**
     * Volatile so a thread that sees a non-null reference also sees the fully built object. It is
     * written only inside the lock in getInstance.
     */
    @Nullable
    private static volatile SdkPreferences instance;

    /**
     * Every accessor goes through this one object, and Android hands out one shared object per
     * file name within a process.
     */
    @NonNull
    private final SharedPreferences preferences;

    private SdkPreferences(@NonNull Context context) {
        // MODE_PRIVATE keeps the file readable and writable only by the app's own user id.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Needs {@link YooFinesSDK#init} to have stored the application context.
     */
    @NonNull
    public static SdkPreferences getInstance() {
        // Reading the volatile field once into a local avoids a second volatile read on the common
        // path, where the instance already exists.
        SdkPreferences result = instance;
        if (result == null) {
            // Double-checked locking: if two threads both see null, only the first to take the
            // lock builds the object. The second re-reads the field inside the lock, finds it set,
            // and returns the same instance.
            synchronized (SdkPreferences.class) {
                result = instance;
                if (result == null) {
                    // The application context is read only here, on the first call. A context
                    // stored later does not reach the instance that is already built.
                    result = new SdkPreferences(YooFinesSDK.appContext);
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * Has no nullness annotation, but returns null whenever the key is absent or was cleared by
     * setting null.
     */
    public String getPassportToken() {
        return preferences.getString(KEY_PASSPORT_TOKEN, null);
    }

    public void setPassportToken(@Nullable String passportToken) {
        putString(KEY_PASSPORT_TOKEN, passportToken);
    }

    /**
     * Only null counts as absent, so a stored empty string still reports true. Setting null
     * removes the key and turns this false.
     */
    public boolean hasPassportToken() {
        return getPassportToken() != null;
    }

    public void setPassportClientId(@Nullable String passportClientId) {
        putString(KEY_PASSPORT_CLIENT_ID, passportClientId);
    }

    public void setPassportRedirectUri(@Nullable String passportRedirectUri) {
        putString(KEY_PASSPORT_REDIRECT_URI, passportRedirectUri);
    }

    public String getMoneyToken() {
        return preferences.getString(KEY_MONEY_TOKEN, null);
    }

    public void setMoneyToken(@Nullable String moneyToken) {
        putString(KEY_MONEY_TOKEN, moneyToken);
    }

    public boolean hasMoneyToken() {
        return getMoneyToken() != null;
    }

    public String getMoneyClientId() {
        return preferences.getString(KEY_MONEY_CLIENT_ID, null);
    }

    public void setMoneyClientId(@Nullable String moneyClientId) {
        putString(KEY_MONEY_CLIENT_ID, moneyClientId);
    }

    public String getMoneyRedirectUri() {
        return preferences.getString(KEY_MONEY_REDIRECT_URI, null);
    }

    public void setMoneyRedirectUri(@Nullable String moneyRedirectUri) {
        putString(KEY_MONEY_REDIRECT_URI, moneyRedirectUri);
    }

    public String getMoneyPrivateKey() {
        return preferences.getString(KEY_MONEY_PRIVATE_KEY, null);
    }

    public void setMoneyPrivateKey(@Nullable String moneyPrivateKey) {
        putString(KEY_MONEY_PRIVATE_KEY, moneyPrivateKey);
    }

    public void setUseDarkTheme(boolean useDarkTheme) {
        preferences.edit().putBoolean(KEY_USE_DARK_THEME, useDarkTheme).apply();
    }

    public String getInstanceId() {
        return preferences.getString(KEY_INSTANCE_ID, null);
    }

    public void setInstanceId(@Nullable String instanceId) {
        putString(KEY_INSTANCE_ID, instanceId);
    }

    public boolean hasInstanceId() {
        return getInstanceId() != null;
    }

    public String getFinesSdkUuid() {
        return preferences.getString(KEY_FINES_SDK_UUID, null);
    }

    public void setFinesSdkUuid(@Nullable String finesSdkUuid) {
        putString(KEY_FINES_SDK_UUID, finesSdkUuid);
    }

    /**
     * True until the host app hands over a token; {@link #setFinesSdkFirstRun} sets it again
     * whenever the passport token is cleared or changed.
     */
    public boolean isFirstRun() {
        // Because the default is true, a fresh install, or a file without this key, reports a
        // first run until false is stored.
        return preferences.getBoolean(KEY_FINES_SDK_FIRST_RUN, true);
    }

    public void setFinesSdkFirstRun(boolean firstRun) {
        preferences.edit().putBoolean(KEY_FINES_SDK_FIRST_RUN, firstRun).apply();
    }

    public boolean isDirty() {
        // Defaults to false, so nothing is dirty until a caller sets it.
        return preferences.getBoolean(KEY_DIRTY, false);
    }

    public void setDirty(boolean dirty) {
        preferences.edit().putBoolean(KEY_DIRTY, dirty).apply();
    }

    public boolean isFinesLoaded() {
        return preferences.getBoolean(KEY_FINES_LOADED, false);
    }

    public void setFinesLoaded(boolean finesLoaded) {
        preferences.edit().putBoolean(KEY_FINES_LOADED, finesLoaded).apply();
    }

    public boolean isMoneyMigrationDone() {
        return preferences.getBoolean(KEY_MONEY_MIGRATION_DONE, false);
    }

    public void setMoneyMigrationDone(boolean moneyMigrationDone) {
        // The flag changes only when a caller writes it; nothing in this class resets it.
        preferences.edit().putBoolean(KEY_MONEY_MIGRATION_DONE, moneyMigrationDone).apply();
    }

    /**
     * The saved fines counts as JSON text, or null when nothing is saved yet.
     */
    public String getFinesCounts() {
        return preferences.getString(KEY_FINES_COUNTS, null);
    }

    public void setFinesCounts(@Nullable String finesCounts) {
        putString(KEY_FINES_COUNTS, finesCounts);
    }

    /**
     * Subscriptions are counted per host app package.
     */
    public int getSubscriptionsCount(@NonNull String packageName) {
        // An unknown package reads 0 through the default. The key is built the same way in the
        // setter, so both must keep the same prefix.
        return preferences.getInt(KEY_SUBSCRIPTIONS_COUNT + packageName, 0);
    }

    public void setSubscriptionsCount(@NonNull String packageName, int count) {
        preferences.edit().putInt(KEY_SUBSCRIPTIONS_COUNT + packageName, count).apply();
    }

    public boolean hasSubscriptions(@NonNull String packageName) {
        // Only positive counts give true; 0, the default, and any negative value all give false.
        return getSubscriptionsCount(packageName) > 0;
    }

    /**
     * Counters default to 0. Their setters store any int, including negative ones, with no range
     * check.
     */
    public int getAutoPayInformerCount() {
        return preferences.getInt(KEY_AUTO_PAY_INFORMER_COUNT, 0);
    }

    public void setAutoPayInformerCount(int count) {
        preferences.edit().putInt(KEY_AUTO_PAY_INFORMER_COUNT, count).apply();
    }

    public int getUnAuthAutoPayInformerCount() {
        return preferences.getInt(KEY_UN_AUTH_AUTO_PAY_INFORMER_COUNT, 0);
    }

    public void setUnAuthAutoPayInformerCount(int count) {
        preferences.edit().putInt(KEY_UN_AUTH_AUTO_PAY_INFORMER_COUNT, count).apply();
    }

    public void setInformerShowCount(int count) {
        preferences.edit().putInt(KEY_INFORMER_SHOW_COUNT, count).apply();
    }

    public void setAutoPaymentCount(int count) {
        preferences.edit().putInt(KEY_AUTO_PAYMENT_COUNT, count).apply();
    }

    public boolean isNeedShowAlertInformer() {
        return preferences.getBoolean(KEY_NEED_SHOW_ALERT_INFORMER, false);
    }

    public void setNeedShowAlertInformer(boolean needShowAlertInformer) {
        preferences.edit().putBoolean(KEY_NEED_SHOW_ALERT_INFORMER, needShowAlertInformer).apply();
    }

    /**
     * Stored under its own key, independent of the flag above. Both default to false, so all four
     * combinations can occur.
     */
    public boolean isNeedShowAlertInformerNull() {
        return preferences.getBoolean(KEY_NEED_SHOW_ALERT_INFORMER_NULL, false);
    }

    public void setNeedShowAlertInformerNull(boolean needShowAlertInformerNull) {
        preferences.edit().putBoolean(KEY_NEED_SHOW_ALERT_INFORMER_NULL, needShowAlertInformerNull).apply();
    }

    public String getAutoPaymentName() {
        return preferences.getString(KEY_AUTO_PAYMENT_NAME, null);
    }

    public void setAutoPaymentName(@Nullable String autoPaymentName) {
        putString(KEY_AUTO_PAYMENT_NAME, autoPaymentName);
    }

    public boolean hasAutoPaymentName() {
        return getAutoPaymentName() != null;
    }

    /**
     * The payer name last entered on a payment screen.
     */
    public String getUserName() {
        return preferences.getString(KEY_USER_NAME, null);
    }

    public void setUserName(@Nullable String userName) {
        putString(KEY_USER_NAME, userName);
    }

    /**
     * The email is stored as given; no format check is made here.
     */
    public String getEmail() {
        return preferences.getString(KEY_EMAIL, null);
    }

    public void setEmail(@Nullable String email) {
        putString(KEY_EMAIL, email);
    }

    /**
     * Whether the passport user is known to have a wallet; until then payments of a user without a
     * money token go through the wallet check.
     */
    public boolean hasWallet() {
        // Reads false when the key has never been written.
        return preferences.getBoolean(KEY_HAS_WALLET, false);
    }

    /**
     * Debug switch: when true, {@link #getHost}, {@link #getMoneyHost} and
     * {@link #getPaymentsHost} replace the production hosts.
     */
    public boolean isUseCustomFont() {
        return preferences.getBoolean(KEY_USE_CUSTOM_FONT, false);
    }

    public void setUseCustomFont(boolean useCustomFont) {
        preferences.edit().putBoolean(KEY_USE_CUSTOM_FONT, useCustomFont).apply();
    }

    /**
     * Each host getter returns null when nothing is stored, so null here means no value is set.
     */
    public String getHost() {
        return preferences.getString(KEY_HOST, null);
    }

    public void setHost(@Nullable String host) {
        putString(KEY_HOST, host);
    }

    public String getMoneyHost() {
        return preferences.getString(KEY_MONEY_HOST, null);
    }

    public void setMoneyHost(@Nullable String moneyHost) {
        putString(KEY_MONEY_HOST, moneyHost);
    }

    public String getPaymentsHost() {
        return preferences.getString(KEY_PAYMENTS_HOST, null);
    }

    public void setPaymentsHost(@Nullable String paymentsHost) {
        putString(KEY_PAYMENTS_HOST, paymentsHost);
    }

    public String getDatasyncHost() {
        return preferences.getString(KEY_DATASYNC_HOST, null);
    }

    public void setDatasyncHost(@Nullable String datasyncHost) {
        putString(KEY_DATASYNC_HOST, datasyncHost);
    }

    /**
     * The test host mode chosen on the debug screen.
     */
    public int getUseCustomTestHost() {
        // Gives mode 0 when nothing is stored. Any other value is whatever int the setter
        // received, with no range check.
        return preferences.getInt(KEY_USE_CUSTOM_TEST_HOST, 0);
    }

    public void setUseCustomTestHost(int mode) {
        preferences.edit().putInt(KEY_USE_CUSTOM_TEST_HOST, mode).apply();
    }

    public String getClientId() {
        return preferences.getString(KEY_CLIENT_ID, null);
    }

    public void setClientId(@Nullable String clientId) {
        putString(KEY_CLIENT_ID, clientId);
    }

    public String getShopId() {
        return preferences.getString(KEY_SHOP_ID, null);
    }

    public void setShopId(@Nullable String shopId) {
        putString(KEY_SHOP_ID, shopId);
    }

    private void putString(@NonNull String key, @Nullable String value) {
        // apply() returns at once without a result, so a failed disk write is not reported to the
        // caller. Passing null, which every string setter allows, removes the key, and the
        // matching getter then returns its null default.
        preferences.edit().putString(key, value).apply();
    }
}
