/*
 * Shows an AuthenticationMessage taken from the fragment arguments and lets the user confirm it
 * with a button. Confirming hands the message to the host activity if that activity implements
 * AuthenticationMessageListener. onCreateView stores confirmButton, which setLocked and the
 * automatic confirmation in onActivityCreated both rely on. Confirming disables the clicked view
 * so it takes no further clicks, and the host can show progress through setLocked.
 */
package ru.quasano.money.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import payments.ui.LockableView;

import io.you.money.R;

import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class AuthenticationMessageFragment extends Fragment implements LockableView {

    private PrimaryButtonView confirmButton;

    /**
     * Throws IllegalArgumentException when arguments are absent or hold no parcelable under the
     * MESSAGE key, so callers always get a non-null message.
     */
    @NonNull
    private AuthenticationMessage requireMessage() {
        Bundle args = getArguments();
        AuthenticationMessage message = args == null ? null
                : args.getParcelable("ru.quasano.money.extra.MESSAGE");
        if (message == null) {
            throw new IllegalArgumentException("no ru.quasano.money.extra.MESSAGE provided");
        }
        return message;
    }

    /**
     * When the activity is null or not a listener, nothing happens and the view stays enabled.
     */
    private void confirmAuthentication(@NonNull View view) {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthenticationMessageListener) {
            view.setEnabled(false);
            ((AuthenticationMessageListener) activity).onMessageConfirmed(requireMessage());
        }
    }

    @Override
    public void setLocked(boolean isLocked) {
        // Valid only after onCreateView has assigned confirmButton.
        confirmButton.showProgress(isLocked);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // With the IMMEDIATE flag, confirmation happens automatically once the view is first
        // created, without a user click.
        if (savedInstanceState == null && args != null && args.getBoolean("ru.quasano.money.extra.IMMEDIATE")) {
            confirmAuthentication(confirmButton);
        }
    }

    @Override
    public @NonNull
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_authentication_message, container, false);
        TextView description = ViewCompat.requireViewById(root, R.id.description);
        TextView extra = ViewCompat.requireViewById(root, R.id.extra);
        confirmButton = ViewCompat.requireViewById(root, R.id.confirm);
        AuthenticationMessage message = requireMessage();
        // Falls back to the message text when the description is null.
        description.setText(message.getDescription() != null ? message.getDescription() : message.getMessage());
        extra.setText(message.getExtra());
        confirmButton.setOnClickListener(this::confirmAuthentication);
        return root;
    }

    /**
     * Implemented by the host activity to receive the confirmed message.
     */
    interface AuthenticationMessageListener {
        void onMessageConfirmed(@NonNull AuthenticationMessage message);
    }

}
