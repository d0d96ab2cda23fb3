/*
 * Turns contactless payment events into user feedback: it opens the result screen, vibrates, and
 * stores the payment time in app preferences, and on two error codes it refills payment keys.
 * Refilling happens at once when the network is up, or else through a unique periodic WorkManager
 * job. It supplies the mobile PIN by decrypting the stored hash of the card tied to the current
 * account. It also decides whether cardholder verification counts as already done.
 * `lastResultTime` is set whenever a result screen opens and lets `showEnterAppCode` skip its
 * failure screen just after another result, while the payment timestamp written by
 * `showSuccess`/`showError` is read back by `isCvmPerformed`.
 */
package ru.quasano.money.contactless;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.sylatix.mcbp.utils.monitoring.PerformanceAnalysis;
import com.sylatix.mcbp.utils.returncodes.HceErrorCode;

import account.prefs.di.AccountPrefsProvider;

import app.logging.AppLogger;

import account.prefs.AppPreferences;

import ru.quasano.money.App;
import ru.quasano.money.operationdetails.hce.TransactionResult;
import ru.quasano.money.operationdetails.hce.TransactionResultImpl;
import ru.quasano.money.result.HceResultActivity;
import ru.quasano.money.utils.VibrationPatternsKt;
import ru.quasano.money.utils.secure.Credentials;

import app.datetime.format.DeviceUtils;

/**
 * A class implementing user interaction callbacks for Contactless Payments.
 *
 */

final class HceDisplayCallback implements HceUiCallbacks {


    @NonNull
    private final Context context;
    @NonNull
    private final AccountPrefsProvider accountProvider;
    /**
     * Elapsed-realtime moment of the last result screen; it starts at 0, so the first app-code
     * prompt is suppressed only within 3 s of boot.
     */
    private long lastResultTime;

    HceDisplayCallback(@NonNull Context context, @NonNull AccountPrefsProvider accountProvider) {
        this.context = context;
        this.accountProvider = accountProvider;
    }

    /**
     * Only NO_PAYMENT_TOKENS_AVAILABLE and POS_EXCHANGE lead to a refill; all other codes return
     * at once.
     */
    private void replenishOnError(@NonNull HceErrorCode errorCode) {
        if (errorCode != HceErrorCode.NO_PAYMENT_TOKENS_AVAILABLE && errorCode != HceErrorCode.POS_EXCHANGE) {
            return;
        }
        if (DeviceUtils.isNetworkAvailable(context)) {
            McbpHceServiceImpl.checkAndAcquireKeys(accountProvider.getStore().getAccountId());
        } else {
            // Offline, the work goes under a fixed unique name with REPLACE, so repeated offline
            // errors leave one scheduled job instead of piling up copies.
            PeriodicWorkRequest workRequest = ReplenishContactlessCardSukWorker.ReplenishWorkScheduler.createPeriodicRequest();
            WorkManager.getInstance(App.getInstance())
                    .enqueueUniquePeriodicWork("ReplenishContactlessCardSukWork", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
        }
    }

    /**
     * Returns {@code true} if something happened recently.
     *
     * @param timestamp of something internal in the realtime since a boot
     * @param time      to compare
     * @see SystemClock#elapsedRealtime()
     */
    private static boolean isRecentlyUsed(long timestamp, long time) {
        // The event counts as recent when it lies 0 to 29999 ms in the past and is later than
        // `time`; e.g. now=100000, timestamp=80000 gives delta 20000, true if time=70000 but false
        // if time=90000.
        long delta = SystemClock.elapsedRealtime() - timestamp;
        return delta >= 0 && delta < 30000L && timestamp > time;
    }

    private void showResult(@NonNull TransactionResult result) {
        Intent launchIntent = HceResultActivity.createIntent(context, result);
        // Stamped before the activity starts, so a prompt arriving while the screen opens already
        // sees the new time.
        lastResultTime = SystemClock.elapsedRealtime();
        context.startActivity(launchIntent);
    }

    private static void recordPaymentTime() {
        App.getAppSettings().paymentTimestampPreference().setValue(SystemClock.elapsedRealtime());
    }

    @Override
    public void showEnterAppCode() {
        AppLogger.debug("MCBP", "displayEnterAppCode");
        // Skips the failure screen within 3000 ms of a previous result; e.g. result at 50000 and
        // prompt at 52000 gives 2000, so nothing is shown.
        if (SystemClock.elapsedRealtime() - lastResultTime > 3000L) {
            showResult(TransactionResultImpl.failure(null));
        }
    }

    @Override
    public void showSuccess(@Nullable String amount, @Nullable String cardId) {
        AppLogger.debug("MCBP", "displaySuccess: amount: " + amount + " cardId: " + cardId);
        recordPaymentTime();
        // The transaction id joins the card id and the last ATC with an underscore, e.g. card "c1"
        // and ATC 42 give "c1_42".
        showResult(TransactionResultImpl.success(cardId + "_" + PerformanceAnalysis.getLastAtc(), amount));
        VibrationPatternsKt.vibrateLong(context);
    }

    @Override
    public void showError(@NonNull HceErrorCode error, @Nullable String cardId) {
        AppLogger.debug("MCBP", "displayError: errorCode: " + error + " cardId: " + cardId);
        // With a null or empty card id no timestamp, refill or screen happens, but the short
        // vibration below still runs.
        if (!TextUtils.isEmpty(cardId)) {
            recordPaymentTime();
            replenishOnError(error);
            showResult(TransactionResultImpl.failure(error));
        }
        VibrationPatternsKt.vibrateShort(context);
    }

    @Override
    @Nullable
    public byte[] getPin(@Nullable String cardId) {
        AppLogger.debug("MCBP", "getCardPin: " + cardId);
        ContactlessCard card = McbpHceServiceImpl.findCardByAccount(accountProvider.getStore().getAccountId());
        // The PIN is released only for the card found for the current account whose id equals
        // `cardId`; a null `cardId` never matches.
        if (card == null || !card.getMcbpCard().getId().equals(cardId)) {
            AppLogger.debug("MCBP", String.format("There is no contactless card for account %s with id %s. Payment will not proceed.",
                    accountProvider.getStore().getAccountId(), cardId));
            return null;
        }

        try {
            AppLogger.debug("MCBP", "Acquiring mobilePIN using MobilePinCipher");
            byte[] encryptedMobilePin = card.getMobilePinHash();
            // The stored hash is decrypted and converted to bytes; a cipher failure is logged and
            // ends in the null return below.
            return MobilePinCipher.getInstance().decrypt(encryptedMobilePin).getBytes();
        } catch (MobilePinCipher.MobilePinCipherException e) {
            AppLogger.debug("MCBP", e.getMessage());
        }

        return null;
    }

    @Override
    public boolean isCvmPerformed() {
        try {
            // Cipher preparation is started here ahead of a PIN request; a failure is only logged
            // and does not change the answer.
            MobilePinCipher.getInstance().prepareAsync();
        } catch (MobilePinCipher.MobilePinCipherException e) {
            AppLogger.error("MCBP", e.getMessage());
        }

        AppPreferences preferences = App.getAppSettings();
        long lastOnlineTimestamp = preferences.paymentTimestampPreference().getValue();
        long pinRequestTimestamp = preferences.pinTimestampPreference().getValue();
        // Since && binds tighter than ||, this is true when no key is available, or when strict
        // PIN rules are on and a PIN was requested within 30 s and after the last recorded
        // payment.
        return !Credentials.isKeyAvailable() ||
                preferences.pinStrictRulesPreference().getValue() && isRecentlyUsed(pinRequestTimestamp, lastOnlineTimestamp);
    }
}
