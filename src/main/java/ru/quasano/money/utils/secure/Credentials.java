/*
 * Holds the PIN lock state in static members over the shared MasterKeyStore instance. An access
 * code is checked by building a key-store wrapper from it and asking the session store to unwrap
 * the master key. Success resets the failure count and stamps the access time; each failure waits
 * three seconds and is counted, and the fifteenth removes all accounts. LockLifecycleCallbacks
 * feeds onAppForegrounded and onAppBackgrounded, which count started activities and schedule
 * lockApp on a timer once none remain. The string encryption helpers go through the session store
 * and throw AuthorizationExpiredException while it holds no key.
 */
package ru.quasano.money.utils.secure;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.datetime.format.SleepUtils;
import app.logging.AppLogger;
import analytics4.FirebaseEventLogger;
import accesscode.AccessCodeValidator;
import account.prefs.AppPreferences;
import extensions.FragmentTransactions;

import java.nio.charset.Charset;
import java.security.KeyException;
import java.security.KeyStoreException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import ru.quasano.money.App;
import ru.quasano.money.fingerprint.FingerprintSettingsController;
import ru.quasano.money.view.AutoLockActivity;

/**
 * PIN check logic encapsulating.
 */
public final class Credentials {
    /**
     * Shared instance, so checking, locking and encrypting all act on the same in-memory key.
     */
    static final CredentialsStore sessionStore = MasterKeyStore.INSTANCE;
    private static final long RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(3);
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * One timer thread runs every scheduled lock task.
     */
    private static final Timer lockTimer = new Timer();
    /**
     * Started minus stopped activities; zero means none is visible.
     */
    private static int startedActivityCount = 0;
    /**
     * This initial task is never scheduled; it exists so cancelLockTimer and scheduleLock can
     * cancel without a null check.
     */
    private static TimerTask lockTask = createLockTask(0);

    public static void setAutoLockEnabled(boolean enabled) {
        AppPreferences s = getPrefs();

        // Flag read by isAutoLockOn. When set, backgrounding locks at once and shouldLock requires
        // the PIN whenever one is set up.
        s.pinStrictRulesPreference().setValue(enabled);
    }

    private static void setFailCount(int failCount) {
        AppPreferences s = getPrefs();

        s.failPinCountPreference().setValue(failCount);
    }

    public static void showFingerprintSettings(@NonNull Context context,
                                               @NonNull FragmentManager fragmentManager,
                                               @Nullable FingerprintSettingsController.StatusListener listener) {
        // Does nothing when the device cannot store the key with fingerprint.
        if (BiometricCredentials.canStoreWithFingerprint(context)) {
            String tag = FingerprintSettingsController.TAG;
            FingerprintSettingsController fsc = (FingerprintSettingsController) fragmentManager.findFragmentByTag(tag);

            // Reuses the controller already under the tag; otherwise adds a new one through
            // commitSafely.
            if (fsc == null) {
                fsc = FingerprintSettingsController.newInstance();
                final FingerprintSettingsController newController = fsc;

                FragmentTransactions.commitSafely(fragmentManager,
                        transaction -> addController(newController, tag, transaction));
            }

            // A null listener leaves any earlier listener in place.
            if (listener != null) {
                fsc.setListener(listener);
            }

            fsc.enableFingerprintAuth();
        }
    }

    static void onAppBackgrounded(boolean shouldLock) {
        // Decrements before the early returns so the count stays in step with onAppForegrounded.
        startedActivityCount--;

        if (!shouldLock) {
            return;
        }

        // Example: moving from activity A to B starts B (count 2) before A stops (count 1), so no
        // lock is scheduled. Only a stop that brings the count to 0 schedules one.
        if (!isEnabled() || startedActivityCount != 0) {
            return;
        }

        AppLogger.debug("Credentials", "timer started");

        scheduleLock();
    }

    static void changeAccessCode(@NonNull String accessCode, @NonNull CredentialsStore oldStore) throws KeyException, KeyStoreException {
        Credentials.saveLastAccessTime();

        // The copy keeps the old key and vector. When oldStore is the shared instance,
        // setKeyCallback below replaces those fields with new arrays, and the copy still holds the
        // old ones.
        oldStore = oldStore.copy();

        CredentialsStore newStore = Credentials.sessionStore;
        // Creates a new master key and vector on the shared store and stores the key wrapped under
        // the new access code.
        newStore.setKeyCallback(new SharedPrefsKeyStore(accessCode));
        // Snapshot of the new key, used as the migration target.
        newStore = newStore.copy();

        Credentials.saveAccessCodeLength(accessCode);

        AccountCryptoMigrator.migrate(oldStore, newStore);
    }

    static void restoreKey(KeyCallback callback) throws KeyException, KeyStoreException, AuthorizationExpiredException {
        sessionStore.restoreKey(callback);
    }

    private static void saveLastAccessTime() {
        final AppPreferences s = getPrefs();
        final long timeStamp = SystemClock.elapsedRealtime();
        s.pinTimestampPreference().setValue(timeStamp);
    }

    private static void saveAccessCodeLength(@NonNull String accessCode) {
        AppPreferences s = getPrefs();

        s.accessCodeLengthPreference().setValue(String.valueOf(accessCode.length()));
    }

    /**
     * Register failed authentication attempt.
     *
     * @return
     * {@code 1} if access is denied,
     * {@code 2} if the number of failed attempts reached the limit and the session was reset.
     */
    private static int registerFailedAttempt() {
        final AppPreferences s = getPrefs();

        // Example: a stored count of 3 becomes 4, is saved and 1 is returned. A stored 14 becomes
        // 15, accounts are removed and 2 is returned without saving the count.
        int failCount = s.failPinCountPreference().getValue() + 1;
        AppLogger.debug("Credentials", "fail count = " + failCount);
        if (failCount == 15) {
            App.getAccountManager().removeAccounts();
            return 2;
        } else {
            setFailCount(failCount);
            return 1;
        }
    }

    private static void cancelLockTimer() {
        // Cancelling a task that is already cancelled or was never scheduled has no effect.
        lockTask.cancel();
    }

    @WorkerThread
    static int checkAccessCode(@NonNull String accessCode) {
        AppLogger.debug("Credentials", "checking access code");

        int result;
        // The format is checked first. verifyKey returns 0 only when the key unwrapped with this
        // code passes the hash check.
        if (AccessCodeValidator.isValid(accessCode) && verifyKey(new SharedPrefsKeyStore(accessCode)) == 0) {
            AppPreferences s = getPrefs();
            // Records the length only when none is stored, giving isAccessCodeValid a value to
            // compare against.
            if (!s.accessCodeLengthPreference().hasKey()) {
                saveAccessCodeLength(accessCode);
            }
            result = 0;
        } else {
            // Slowdown brute-force
            SleepUtils.sleep(RETRY_DELAY_MS);

            result = registerFailedAttempt();
        }

        return result;
    }

    @WorkerThread
    static int verifyKey(@NonNull ProtectedKeyStorage keyCallback) {
        int result;
        // On success the store now holds the key, so accounts are invalidated, the access time is
        // stamped and the failure count reset.
        if (sessionStore.verifyKeySource(keyCallback)) {
            App.getAccountManager().invalidate();
            saveLastAccessTime();
            setFailCount(0);
            result = 0;
        } else {
            result = 1;
        }
        return result;
    }

    @NonNull
    private static TimerTask createLockTask(final long delay) {
        // delay is used only in the log message; lockTimer.schedule applies the real delay.
        return new TimerTask() {
            @Override
            public void run() {
                AppLogger.debug("Credentials", "lock app after " + delay + "ms");
                lockApp();
            }
        };
    }

    @NonNull
    private static byte[] toBytes(@NonNull String s) {
        // UTF-8 is used in both directions, so encryptString and decryptString round-trip any
        // string.
        return s.getBytes(UTF8);
    }

    /**
     * Decode a string from bytes using secret key.
     *
     * @param input Already encrypted data.
     * @return Decrypted string.
     */
    @NonNull
    public static String decryptString(@NonNull byte[] input) throws AuthorizationExpiredException {
        byte[] bytes = sessionStore.decrypt(input);

        return toUtf8String(bytes);
    }

    @NonNull
    private static String toUtf8String(@NonNull byte[] bytes) {
        return new String(bytes, UTF8);
    }

    /**
     * Encodes a string with a secret key.
     * @param input String to encrypt
     * @return Encrypted {@code input}
     */
    @NonNull
    public static byte[] encryptString(@NonNull String input) throws AuthorizationExpiredException {
        return sessionStore.encrypt(toBytes(input));
    }

    private static long getLockDelay() {
        final AppPreferences s = getPrefs();

        // The ONE_HALF period's delay is passed as the preference's default.
        return s.pinAutoLockPeriodPreference(AutoLockActivity.Period.ONE_HALF.getDelay()).getValue();
    }

    @NonNull
    private static AppPreferences getPrefs() {
        return App.getAppSettings();
    }

    private static long getLastAccessTime() {
        final AppPreferences s = getPrefs();

        // The stored value comes from elapsedRealtime, so it is compared only with
        // elapsedRealtime.
        return s.pinTimestampPreference().getValue();
    }

    public static boolean isKeyAvailable() {
        // True only when a PIN is set up and the store holds no key in memory.
        return isEnabled() && sessionStore.isLocked();
    }

    public static boolean isFingerprintAvailable(@NonNull Context context) {
        return BiometricCredentials.checkStoredData(context);
    }

    public static boolean isAccessCodeValid(@NonNull String accessCode) {
        AppPreferences s = getPrefs();

        // Compares only the length of the code with the stored length, not its content.
        return s.accessCodeLengthPreference().matches(String.valueOf(accessCode.length()));
    }

    /**
     * Check whether an authentication by PIN needs to be conducted.
     *
     * @return Whether PIN required.
     */
    public static boolean shouldLock() {
        // Example: with a 30000 ms delay, last access at 10000 and now 45000, the gap of 35000
        // reaches the delay and the PIN is required. A locked store or strict auto-lock require it
        // regardless of time.
        return isEnabled() && (SystemClock.elapsedRealtime() - getLastAccessTime() >= getLockDelay() || isKeyAvailable() || isAutoLockOn());
    }

    public static boolean isEnabled() {
        // "Enabled" here means SharedPrefsKeyStore holds a wrapped key.
        return sessionStore.isFingerprintEnabled();
    }

    private static boolean isAutoLockOn() {
        AppPreferences s = getPrefs();
        return s.pinStrictRulesPreference().getValue();
    }

    private static Unit addController(FingerprintSettingsController controller, String tag, FragmentTransaction transaction) {
        transaction.add(controller, tag);
        return Unit.INSTANCE;
    }

    /**
     * Invokes "locked" state manually.
     */
    public static void lockApp() {
        AppLogger.debug("Credentials", "app locked");

        // Drops the in-memory key, so encrypt and decrypt throw until verifyKey succeeds again.
        sessionStore.release();
        App.getAccountManager().invalidate();

        App.getInstance().getLogger().clear();
    }

    public static void lockIfExpired() {
        if (!isEnabled()) {
            return;
        }

        if (SystemClock.elapsedRealtime() >= getLastAccessTime()) {
            return;
        }

        lockApp();
    }

    /**
     * Resets old credentials storing.
     */
    private static void resetAll() {
        // Clears the in-memory key and stored vector, then the stored length, the biometric
        // storage and the promo state.
        sessionStore.reset();

        AppPreferences s = getPrefs();

        s.accessCodeLengthPreference().removeKey();

        BiometricCredentials.clearStorage(App.getInstance());
        App.getNetworkState().fingerprintPromo().reset();
    }

    public static void reset() {
        AppLogger.debug("Credentials", "app is reset");

        // The failure count, pending lock and access time are reset before the stored credentials
        // are wiped.
        setFailCount(0);
        cancelLockTimer();
        Credentials.saveLastAccessTime();

        resetAll();
    }

    static void onAppForegrounded() {
        startedActivityCount++;

        if (!isEnabled()) {
            return;
        }

        AppLogger.debug("Credentials", "timer stopped");

        // Any pending lock is cancelled as soon as an activity starts.
        cancelLockTimer();
    }

    private static void scheduleLock() {
        // Strict auto-lock locks at once instead of waiting for the delay.
        if (isAutoLockOn()) {
            lockApp();
            return;
        }

        long delay = getLockDelay();
        AppLogger.debug("Credentials", "app will be locked in " + delay + " ms");

        // TimerTask cannot be reused
        lockTask.cancel();
        lockTask = createLockTask(delay);
        // Fires once after the delay unless onAppForegrounded cancels it first.
        lockTimer.schedule(lockTask, delay);
    }

    public final static class Service extends IntentService {

        public Service() {
            super("Credentials.Service");
        }

        @Override
        protected void onHandleIntent(@Nullable Intent intent) {
            // Logs each intent handed to the service as an analytics event; IntentService runs
            // this on its own worker thread.
            FirebaseEventLogger analyticsLogger = new FirebaseEventLogger(getApplicationContext());
            analyticsLogger.logCredentialsInvocation(intent);
        }
    }
}
