/*
 * Stand-in for the ru.mail.auth.sdk sign-in SDK. No sign-in service stands behind it:
 * a started sign-in comes back to the activity at once, and its result is always the SERVICE_MISSING error.
 */
package ru.mail.auth.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class MailRuAuthSdk {

    /** Request code of the sign-in result. */
    public static final int REQUEST_CODE_LOGIN = 4001;

    private static final MailRuAuthSdk INSTANCE = new MailRuAuthSdk();

    private MailRuAuthSdk() {
    }

    @NonNull
    public static MailRuAuthSdk getInstance() {
        return INSTANCE;
    }

    /** Answers the activity's onActivityResult for REQUEST_CODE_LOGIN with RESULT_CANCELED. */
    public void startLogin(@NonNull Activity activity, @NonNull Map<String, String> params) {
        PendingIntent result = activity.createPendingResult(REQUEST_CODE_LOGIN, new Intent(),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            result.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException e) {
            // The activity is gone, so no one waits for the answer.
        }
    }

    /**
     * Takes the result of a sign-in started here: the callback gets AuthError.SERVICE_MISSING.
     *
     * @return true when the result was a sign-in result, false for any other request code
     */
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data,
                                        @NonNull MailRuCallback<AuthResult, AuthError> callback) {
        if (requestCode != REQUEST_CODE_LOGIN) {
            return false;
        }
        callback.onError(AuthError.SERVICE_MISSING);
        return true;
    }
}
