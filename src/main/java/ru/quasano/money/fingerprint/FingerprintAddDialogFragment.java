/*
 * Shows the "add fingerprint" content inside the shared fingerprint bottom sheet and keeps its
 * message text alive across recreation. The text is remembered in pendingMessage, written to the
 * saved state and reapplied when the content view is created. A null or empty text falls back to
 * the default touch prompt. Closing the dialog turns off the fingerprint promo.
 */
package ru.quasano.money.fingerprint;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import io.you.money.R;

import ru.quasano.money.App;

public final class FingerprintAddDialogFragment extends FingerprintDialogFragment {

    public static final String TAG = FingerprintAddDialogFragment.class.getSimpleName();

    @Nullable
    private TextView messageView;

    /**
     * The latest message, whether it was set before the view existed or restored from saved state;
     * null means the default prompt.
     */
    @Nullable
    private CharSequence pendingMessage;

    @NonNull
    public static FingerprintAddDialogFragment newInstance() {
        return new FingerprintAddDialogFragment();
    }

    @Override
    @NonNull
    View createContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                       @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fingerprint_add, container, false);
        messageView = ViewCompat.requireViewById(content, R.id.message);
        // Reapplies a message that was set or restored before this view existed; an empty one
        // shows the default touch text.
        setMessage(pendingMessage);
        return content;
    }

    @Override
    void setMessage(@Nullable CharSequence message) {
        // The message is always remembered so a later save persists it. Once the view is up,
        // it is also shown.
        pendingMessage = message;
        if (messageView != null) {
            if (TextUtils.isEmpty(message)) {
                messageView.setText(R.string.fingerprint_touch_to_add);
            } else {
                messageView.setText(message);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState; a missing key leaves
            // null, so the default prompt is shown.
            pendingMessage = savedInstanceState.getCharSequence("message_to_show", null);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Once the dialog closes the fingerprint is no longer suggested; this runs before the base
        // class finishes dismissing.
        App.getNetworkState().fingerprintPromo().disable();
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one read back in onCreate.
        outState.putCharSequence("message_to_show", pendingMessage);
    }
}
