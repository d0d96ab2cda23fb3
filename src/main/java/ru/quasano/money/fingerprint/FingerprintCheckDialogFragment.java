/*
 * Shows the "confirm operation" content inside the shared fingerprint bottom sheet. It offers a
 * use-password button that notifies an optional listener. Unlike the add dialog, it doesn't
 * remember messages: text set before the content view exists is dropped, and none is saved across
 * recreation.
 */
package ru.quasano.money.fingerprint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.you.money.R;

public final class FingerprintCheckDialogFragment extends FingerprintDialogFragment {

    public static final String TAG = FingerprintCheckDialogFragment.class.getName();

    public interface OnUsePasswordListener {
        void onUsePassword();
    }

    @Nullable
    private TextView messageView;

    @Nullable
    private OnUsePasswordListener listener;

    private void onUsePasswordClicked(View v) {
        notifyUsePassword();
    }

    /**
     * The field is read once into a local; with no listener set, the click does nothing.
     */
    private void notifyUsePassword() {
        OnUsePasswordListener listener = this.listener;
        if (listener != null) {
            listener.onUsePassword();
        }
    }

    @Override
    @NonNull
    View createContent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                       @Nullable final Bundle savedInstanceState
    ) {
        final View content = inflater.inflate(R.layout.fingerprint_check, container, false);
        // Only a click on the use-password view reaches the listener; the message view is taken as
        // is, without a presence check.
        content.findViewById(R.id.use_password).setOnClickListener(this::onUsePasswordClicked);
        messageView = content.findViewById(R.id.message);
        return content;
    }

    @Override
    void setMessage(@Nullable final CharSequence message) {
        // Calls made before createContent are dropped, not kept for later.
        if (messageView == null) {
            return;
        }

        if (TextUtils.isEmpty(message)) {
            messageView.setText(R.string.fingerprint_scan_to_confirm_operation);
        } else {
            messageView.setText(message);
        }
    }

    public void setListener(@Nullable OnUsePasswordListener listener) {
        this.listener = listener;
    }
}
