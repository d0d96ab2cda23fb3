/*
 * Acts as a fragment that turns fingerprint sign-in on and off and reports the outcome to a
 * StatusListener, which defaults to a logging stub. enableFingerprintAuth checks enrollment and
 * either asks the user to add a fingerprint or opens the add dialog. It then calls
 * BiometricCredentials.saveSecret, whose prompt callbacks are turned into dialog messages,
 * failures or a dismiss. A request made while detached is deferred to onResume, and two flags
 * survive recreation through the saved state.
 */
package ru.quasano.money.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.you.money.R;

import kotlin.Unit;

import app.placeholder2.BiometricPromptCallback;
import ru.quasano.money.core.utils.extensions.CoreFragmentExtensions;
import ru.quasano.money.utils.secure.BiometricCredentials;
import ru.quasano.money.utils.secure.Credentials;

public final class FingerprintSettingsController extends Fragment {

    public static final String TAG = FingerprintSettingsController.class.getName();

    /**
     * Keeps the listener field non-null; each event only writes a verbose log line.
     */
    private static class StubStatusListener implements StatusListener {

        @Override
        public void onAuthAdded() {
            Log.v(TAG, "STUB: onAuthAdded");
        }

        @Override
        public void onAuthRemoved() {
            Log.v(TAG, "STUB: onAuthRemoved");
        }

        @Override
        public void promptToAddFingerprint() {
            Log.v(TAG, "STUB: promptToAddFingerprint");
        }

        @Override
        public void onFailedToAddAuth() {
            Log.v(TAG, "STUB: onFailedToAddAuth");
        }

    }

    public interface StatusListener {

        void onAuthAdded();

        void onAuthRemoved();

        void promptToAddFingerprint();

        void onFailedToAddAuth();

    }

    /**
     * Routes prompt events to the dialog. Cancel closes it and reports failure. A wrong finger or
     * help text changes the message but keeps the dialog open. Lockout and both error kinds show
     * the failure, close after a delay and report failure. onSucceeded is empty because success
     * arrives through the callback passed to saveSecret.
     */
    private class FingerprintPromptCallback implements BiometricPromptCallback {

        @NonNull
        private final Context appContext;

        @Override
        public void onCanceled(@Nullable CharSequence message) {
            dismiss();
        }

        @Override
        public void onSucceeded() {
        }

        @Override
        public void onFailed() {
            setErrorMessage(FingerprintSettingsController.this,
                    appContext.getText(R.string.fingerprint_wrong_fingerprint_present));
        }

        @Override
        public void onLockout(@Nullable CharSequence message) {
            setStatusMessage(FingerprintSettingsController.this, message);
        }

        @Override
        public void onHelp(@Nullable CharSequence message) {
            setErrorMessage(FingerprintSettingsController.this, message);
        }

        @Override
        public void onError(@Nullable CharSequence message) {
            setStatusMessage(FingerprintSettingsController.this, message);
        }

        @Override
        public void onUnrecoverableError(@Nullable CharSequence message) {
            setStatusMessage(FingerprintSettingsController.this, message);
        }

        private FingerprintPromptCallback(@NonNull Context appContext) {
            // Only the application context is kept; it is used to read the wrong-fingerprint text.
            this.appContext = appContext.getApplicationContext();
        }

    }

    @Nullable
    private FingerprintAddDialogFragment addDialog;

    /**
     * Set when enabling is requested with no context, and consumed in onResume.
     */
    private boolean enableAuthOnResume;

    /**
     * Gates onActivityResult and is carried through saved state.
     */
    private boolean fingerprintChecked;

    @NonNull
    private StatusListener listener = new StubStatusListener();

    /**
     * Used from the inner callback. This path only updates the dialog text, while setStatusMessage
     * also schedules a dismiss and reports failure.
     */
    static void setErrorMessage(FingerprintSettingsController controller,
                                CharSequence message) {
        controller.updateAddMessage(message);
    }

    static void setStatusMessage(FingerprintSettingsController controller,
                                 CharSequence message) {
        controller.showFailure(message);
    }

    static void dismissController(FingerprintSettingsController controller) {
        controller.dismiss();
    }

    @NonNull
    public static FingerprintSettingsController newInstance() {
        return new FingerprintSettingsController();
    }

    private void updateAddMessage(@Nullable CharSequence message) {
        if (addDialog != null) {
            addDialog.showFailure(message);
        }
    }

    /**
     * Without a dialog this does nothing, so the listener is not told about the failure.
     */
    private void showFailure(@Nullable CharSequence message) {
        if (addDialog != null) {
            addDialog.showFailure(message);
            addDialog.dismissDelayed();
            listener.onFailedToAddAuth();
        }
    }

    private void showPermanentlyInvalidated() {
        showFailure(getText(R.string.fingerprint_permanently_invalidated));
    }

    /**
     * The listener is told even when no dialog is showing.
     */
    private void onAuthSucceeded() {
        if (addDialog != null) {
            addDialog.showSuccess();
        }
        listener.onAuthAdded();
    }

    /**
     * Returns Unit to fit the withFragmentManager lambda. An already added dialog makes this
     * return at once, so a second prompt isn't started.
     */
    private Unit showAddDialog(final Context context, final FragmentManager fm) {
        if (addDialog != null && addDialog.isAdded()) {
            return Unit.INSTANCE;
        }

        // One signal per attempt, shared by the dialog's cancel listener and the saveSecret call,
        // so cancelling the dialog also stops the prompt.
        final CancellationSignal cancellationSignal = new CancellationSignal();

        final FingerprintAddDialogFragment addDialog =
                FingerprintAddDialogFragment.newInstance();
        addDialog.setCancelListener(dialog ->
                cancelAddDialog(cancellationSignal, dialog));
        addDialog.show(fm, FingerprintAddDialogFragment.TAG);
        this.addDialog = addDialog;

        // Without an enrolled fingerprint the dialog is shown but no prompt starts.
        if (BiometricCredentials.hasFingerprintEnrolled(context)) {
            BiometricCredentials.saveSecret(context,
                    new BiometricCredentials.AuthContext2(context, cancellationSignal, new FingerprintPromptCallback(context)),
                    this::onAuthSucceeded,
                    this::showPermanentlyInvalidated);
        }

        return Unit.INSTANCE;
    }

    private void cancelAddDialog(CancellationSignal cancellationSignal, DialogInterface dialog) {
        // The prompt is cancelled before the dialog is dismissed. The dismiss uses the field,
        // which holds the dialog from the latest attempt.
        cancellationSignal.cancel();
        addDialog.dismissAllowingStateLoss();
    }

    private void dismiss() {
        final FingerprintAddDialogFragment addDialog = this.addDialog;
        // Requires this controller to still be attached. Closing reports failure because the add
        // attempt ended without success.
        if (addDialog != null && isAdded()) {
            addDialog.dismissAllowingStateLoss();
            listener.onFailedToAddAuth();
        }
    }

    private void requestFingerprintAdd(@NonNull Context context) {
        CoreFragmentExtensions.withFragmentManager(this, fm -> showAddDialog(context, fm));
    }

    public void clearFingerprintAuth() {
        final Context context = getContext();
        // When detached, or when isFingerprintAvailable is false, nothing is cleared and the
        // listener is not notified.
        if (context == null || !Credentials.isFingerprintAvailable(context)) {
            return;
        }

        BiometricCredentials.clearStorage(context);
        listener.onAuthRemoved();
    }

    public void enableFingerprintAuth() {
        final Context context = getContext();
        // Deferred: onResume clears the flag and calls this again.
        if (context == null) {
            enableAuthOnResume = true;
            return;
        }

        // Enrolled and not yet available opens the add dialog. Enrolled and already available does
        // nothing and notifies no one. Not enrolled asks the user to add a fingerprint and reports
        // failure.
        if (BiometricCredentials.hasFingerprintEnrolled(context)) {
            if (!Credentials.isFingerprintAvailable(context)) {
                requestFingerprintAdd(context);
            }
        } else {
            listener.promptToAddFingerprint();
            listener.onFailedToAddAuth();
        }
    }

    public void setListener(@Nullable StatusListener listener) {
        // A null listener is replaced by the stub, so calls on the listener never need a null
        // check.
        if (listener == null) {
            this.listener = new StubStatusListener();
        } else {
            this.listener = listener;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code, or arriving while fingerprintChecked is false, are
        // ignored.
        if (requestCode != 16 || !fingerprintChecked) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            onAuthSucceeded();
        } else {
            // A null message makes the add dialog show its default prompt text next to the fail
            // icon.
            showFailure(null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            fingerprintChecked = savedInstanceState
                    .getBoolean("fingerprint_successfully_checked");
            // Keys match the ones written in onSaveInstanceState; missing keys read as false.
            enableAuthOnResume = savedInstanceState.getBoolean("enable_fingerprint_auth_on_resume");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (enableAuthOnResume) {
            // Cleared before the call, so if the context is still null enableFingerprintAuth sets
            // it again for the next resume.
            enableAuthOnResume = false;
            enableFingerprintAuth();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("fingerprint_successfully_checked", fingerprintChecked);
        outState.putBoolean("enable_fingerprint_auth_on_resume", enableAuthOnResume);
    }

}
