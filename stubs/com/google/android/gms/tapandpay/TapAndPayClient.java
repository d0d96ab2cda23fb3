/*
 * Stand-in for com.google.android.gms:play-services-tapandpay. No wallet stands behind
 * it: there is no active wallet and no card token, wallet calls fail with the wallet's own status codes, and a card
 * pushed to it comes back cancelled.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TapAndPayClient {

    /** Status code: the device has no active wallet. */
    private static final int NO_ACTIVE_WALLET = 15002;
    /** Status code: the wallet holds no such token. */
    private static final int TOKEN_NOT_FOUND = 15003;

    private final Context applicationContext;
    private final Set<TapAndPay.DataChangedListener> dataChangedListeners = new CopyOnWriteArraySet<>();

    private TapAndPayClient(@NonNull Context context) {
        applicationContext = context.getApplicationContext();
    }

    @NonNull
    public static TapAndPayClient getClient(@NonNull Context context) {
        return new TapAndPayClient(context);
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }

    /** Fails with ApiException NO_ACTIVE_WALLET. */
    @NonNull
    public Task<String> getActiveWalletId() {
        return Tasks.forException(new ApiException(new Status(NO_ACTIVE_WALLET, "No active wallet")));
    }

    /** Fails with ApiException NO_ACTIVE_WALLET: the hardware id belongs to a wallet. */
    @NonNull
    public Task<String> getStableHardwareId() {
        return Tasks.forException(new ApiException(new Status(NO_ACTIVE_WALLET, "No active wallet")));
    }

    /** Fails with ApiException TOKEN_NOT_FOUND: no card was ever added. */
    @NonNull
    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, @NonNull String issuerTokenId) {
        return Tasks.forException(new ApiException(new Status(TOKEN_NOT_FOUND, "Token not found: " + issuerTokenId)));
    }

    public void registerDataChangedListener(@NonNull TapAndPay.DataChangedListener listener) {
        dataChangedListeners.add(listener);
    }

    public void removeDataChangedListener(@NonNull TapAndPay.DataChangedListener listener) {
        dataChangedListeners.remove(listener);
    }

    /**
     * Answers the activity's onActivityResult for requestCode with RESULT_CANCELED: no card is added.
     */
    public void pushTokenize(@NonNull Activity activity, @NonNull PushTokenizeRequest request, int requestCode) {
        PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            result.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException e) {
            // The activity is gone, so no one waits for the answer.
        }
    }
}
