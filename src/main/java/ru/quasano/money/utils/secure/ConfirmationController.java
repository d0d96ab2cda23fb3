/*
 * Runs a confirmation step as a fragment with no view. It shows a fingerprint dialog and tries to
 * unlock a stored secret with biometrics. On errors, lockout or the user's choice it falls back to
 * an access-code activity. Success is reported through listener.onFingerprintEnabledChanged, with
 * true after fingerprint and false after access code, and failure is reported through
 * listener.close. A fingerprint result arrives either through the loadSecret callback or as a
 * CHECK_CREDENTIALS broadcast carrying the session id that loadSecret returned. The
 * accessCodeRunning and resultSent flags survive recreation and decide whether onPause treats
 * leaving the screen as a failure.
 */
package ru.quasano.money.utils.secure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.base.FingerprintView;
import app.placeholder2.BiometricPromptCallback;
import broadcast.IntentDispatcher;
import errors.notices.ErrorHandlerOwner;
import errors.notices.ErrorResultListener;
import errors.notices.ErrorResults;
import extensions.FragmentTransactions;

import io.you.money.R;

import kotlin.Unit;

import ru.quasano.money.App;
import ru.quasano.money.core.utils.extensions.CoreFragmentExtensions;
import ru.quasano.money.fingerprint.FingerprintCheckDialogFragment;
import ru.quasano.money.utils.VibrationPatternsKt;
import ru.quasano.money.view.AccessCodeActivity;

public final class ConfirmationController extends Fragment {
    /**
     * Tag under which getOrCreate adds and looks up the single controller in a fragment manager.
     */
    public static final String FRAGMENT_TAG = ConfirmationController.class.getName();
    private static final String DIALOG_TAG = FingerprintCheckDialogFragment.TAG;
    /**
     * Bundle keys for the two flags written in onSaveInstanceState and read back in onCreate.
     */
    private static final String ACCESS_CODE_RUNNING_KEY = ConfirmationController.class.getName() + ".accessCodeConfirmationRunning";
    private static final String RESULT_SENT_KEY = ConfirmationController.class.getName() + ".resultSent";

    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built in a field initializer so that the same instance is registered in onAttach and
     * unregistered in onDetach.
     */
    private final IntentDispatcher receiver = createReceiver();
    private final ActivityResultLauncher<Intent> accessCodeLauncher;

    /**
     * Created fresh for each fingerprint check. Dialog cancel, fallback, biometric error and
     * onPause cancel it to stop the biometric operation.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Looked up or created in onActivityCreated; startFingerprintCheck does nothing while it is
     * null.
     */
    private FingerprintCheckDialogFragment fingerprintDialog;
    /**
     * Replaced on every getOrCreate call, so the latest caller gets the result. It is not saved in
     * state, and sendResult and notifyFailure use it without a null check.
     */
    private FingerprintView listener;
    /**
     * True from launching the access-code activity until its result arrives, so the pause caused
     * by that activity covering this one is not taken as the user leaving.
     */
    private boolean accessCodeRunning;
    /**
     * Set once a success or failure has been reported. onPause reports failure only while it is
     * false, and resumeAuthentication clears it for a new round.
     */
    private boolean resultSent;
    @Nullable
    private String sessionId;

    public ConfirmationController() {
        // Registration happens in the constructor because the activity-result API requires
        // launchers to be registered before the fragment is created. onAccessCodeResult receives
        // the outcome.
        accessCodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAccessCodeResult);
    }

    private void openAccessCodeActivity() {
        // Set before launching, because the launch pauses this fragment and onPause reads the
        // flag.
        accessCodeRunning = true;

        // Closes the fingerprint dialog so it does not stay under the access-code screen.
        dismissFingerprintDialog();

        accessCodeLauncher.launch(AccessCodeActivity.createResetIntent(App.getInstance()));
    }

    private IntentDispatcher createReceiver() {
        return new IntentDispatcher()
                .addHandler("ru.quasano.money.action.CHECK_CREDENTIALS", this::onCheckCredentialsResult);
    }

    private void dismissFingerprintDialog() {
        if (fingerprintDialog != null && fingerprintDialog.isAdded()) {
            fingerprintDialog.dismissAllowingStateLoss();
        }
    }

    private void startFingerprintCheck() {
        Context context = getContext();

        // Without a context or stored fingerprint data there is nothing to check;
        // resumeAuthentication already routes the no-data case to access code.
        if (context == null || !Credentials.isFingerprintAvailable(context)) {
            return;
        }

        // A null dialog means onActivityCreated has not run yet. A dialog that is already added
        // means a check is already showing, so a second one is not started.
        if (fingerprintDialog == null || fingerprintDialog.isAdded()) {
            return;
        }

        // A new signal is needed for each attempt, since a cancelled CancellationSignal stays
        // cancelled.
        cancellationSignal = new CancellationSignal();

        // withFragmentManager passes the fragment's manager to showDialog; the cancel and fallback
        // listeners are attached right after.
        CoreFragmentExtensions.withFragmentManager(this, this::showDialog);
        fingerprintDialog.setCancelListener(this::onDialogCancel);
        fingerprintDialog.setListener(this::onFingerprintFallback);

        // When no fingerprint is enrolled, the dialog stays up without a biometric prompt, so
        // cancel and the fallback are the only ways out.
        if (BiometricCredentials.hasFingerprintEnrolled(context)) {
            BiometricCredentials.AuthContext2 authContext = new BiometricCredentials.AuthContext2(
                    context,
                    cancellationSignal,
                    new BiometricPromptCallback() {
                        @Override
                        public void onSucceeded() {
                        }

                        @Override
                        public void onFailed() {
                            showFingerprintMessage(getText(R.string.fingerprint_wrong_fingerprint_present));
                        }

                        @Override
                        public void onError(@Nullable CharSequence errString) {
                            // Cancels before switching so the biometric operation does not keep
                            // running under the access-code screen.
                            cancellationSignal.cancel();
                            hideKeyboard();
                            openAccessCodeActivity();
                        }

                        @Override
                        public void onCanceled(@Nullable CharSequence errString) {
                            dismissFingerprintDialog();
                        }

                        @Override
                        public void onHelp(@Nullable CharSequence helpString) {
                            showFingerprintMessage(helpString);
                        }

                        @Override
                        public void onLockout(@Nullable CharSequence errString) {
                            openAccessCodeActivity();
                        }

                        @Override
                        public void onUnrecoverableError(@Nullable CharSequence errString) {
                            openAccessCodeActivity();
                        }
                    });

            // The returned id ties later CHECK_CREDENTIALS broadcasts to this request.
            sessionId = BiometricCredentials.loadSecret(context, authContext, new BiometricCredentials.AuthCallback() {
                @Override
                public void onAuthFailed() {
                    openAccessCodeActivity();
                }

                @Override
                public void onInvalidData() {
                    showFingerprintMessage(getText(R.string.fingerprint_permanently_invalidated));

                    // The 500 ms delay keeps the invalidation message on screen before switching.
                    // The isAdded check skips the switch if the fragment was removed meanwhile.
                    handler.postDelayed(() -> {
                        if (isAdded()) {
                            openAccessCodeActivity();
                        }
                    }, 500L);
                }

                @Override
                public void onLockedOut() {
                    // Lockout ends the round as a failure instead of offering access code.
                    dismissFingerprintDialog();
                    notifyFailure();
                }

                @Override
                public void onSuccess() {
                    fingerprintDialog.showSuccess();
                    sendResult(true);
                }
            });
        }
    }

    @NonNull
    public static ConfirmationController getOrCreate(@NonNull FragmentManager fragmentManager,
                                                     @NonNull FingerprintView listener) {
        // Reuses an existing controller, so repeated calls or recreation keep one instance and its
        // saved flags.
        ConfirmationController fragment = (ConfirmationController) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ConfirmationController();
            final ConfirmationController newFragment = fragment;

            // The add goes through commitSafely with a lambda returning Unit; the new instance is
            // returned and gets its listener right away.
            FragmentTransactions.commitSafely(fragmentManager,
                    transaction -> addFragment(newFragment, transaction));
        }
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Reports true when confirmed by fingerprint and false when confirmed by access code (see
     * onAccessCodeResult).
     */
    private void sendResult(boolean result) {
        resultSent = true;
        listener.onFingerprintEnabledChanged(result);
    }

    /**
     * Returns the verdict of handleIntentError for the broadcast. It passes the activity's error
     * handler when the activity provides one, and null otherwise.
     */
    private boolean isResponseValid(@NonNull Intent data) {
        ErrorResultListener errorHandler = null;
        FragmentActivity activity = getActivity();

        if (activity instanceof ErrorHandlerOwner) {
            ErrorHandlerOwner handlerOwner = (ErrorHandlerOwner) activity;
            errorHandler = handlerOwner.getErrorHandler();
        }

        return ErrorResults.handleIntentError(requireContext(), data, errorHandler);
    }

    private static boolean isSessionMatch(@Nullable String sessionId, @NonNull Intent data) {
        // A missing extra gives null from getStringExtra, and the match fails.
        return sessionId != null && sessionId.equals(data.getStringExtra("ru.quasano.money.extra.SESSION_ID"));
    }

    private void onCheckCredentialsResult(Intent data) {
        if (isSessionMatch(sessionId, data)) {
            // RESPONSE defaults to 1, so a broadcast without it counts as a failure. Only 0
            // passes, and only when isResponseValid is also true.
            if (isResponseValid(data) && data.getIntExtra("ru.quasano.money.extra.RESPONSE", 1) == 0) {
                fingerprintDialog.showSuccess();
                sendResult(true);
            } else {
                // On failure it shows the message, lets the dialog close after its delay and
                // closes the listener. resultSent is not set on this path.
                showFingerprintMessage(getText(R.string.fingerprint_wrong_fingerprint_present));
                fingerprintDialog.dismissDelayed();
                listener.close();
            }
        }
    }

    /**
     * Returns Unit because the Kotlin extension expects a function returning Unit.
     */
    private Unit showDialog(FragmentManager fragmentManager) {
        fingerprintDialog.show(fragmentManager, DIALOG_TAG);
        return Unit.INSTANCE;
    }

    /**
     * The user dismissed the dialog, so the biometric operation is stopped and failure is
     * reported.
     */
    private void onDialogCancel(DialogInterface dialog) {
        cancellationSignal.cancel();
        notifyFailure();
    }

    private void onFingerprintFallback() {
        // accessCodeRunning is set and the dialog dismissed before the biometric operation is
        // cancelled.
        openAccessCodeActivity();
        cancellationSignal.cancel();
    }

    private static Unit addFragment(ConfirmationController controller, FragmentTransaction transaction) {
        transaction.add(controller, FRAGMENT_TAG);
        return Unit.INSTANCE;
    }

    private void onAccessCodeResult(ActivityResult result) {
        // RESULT_OK from the access-code activity is success, reported as false to set it apart
        // from the true sent after fingerprint. Any other code is failure.
        if (result.getResultCode() == Activity.RESULT_OK) {
            sendResult(false);
        } else {
            notifyFailure();
        }

        // Cleared after reporting so that later pauses are handled by onPause again.
        accessCodeRunning = false;
    }

    private void showFingerprintMessage(@Nullable CharSequence message) {
        // Skips null or empty text, such as a help callback with no string, and does nothing
        // before the dialog exists.
        if (fingerprintDialog != null && !TextUtils.isEmpty(message)) {
            hideKeyboard();
            fingerprintDialog.showFailure(message);
        }
    }

    /**
     * Only triggers a short vibration through vibrateTick, and only while attached to a context.
     */
    private void hideKeyboard() {
        Context context = getContext();

        if (context != null) {
            VibrationPatternsKt.vibrateTick(context);
        }
    }

    /**
     * Marks the round as finished so onPause does not report failure a second time.
     */
    private void notifyFailure() {
        resultSent = true;
        listener.close();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After recreation the fragment manager may still hold the dialog under DIALOG_TAG;
        // reusing it avoids showing a duplicate.
        fingerprintDialog = (FingerprintCheckDialogFragment) requireFragmentManager().findFragmentByTag(DIALOG_TAG);

        if (fingerprintDialog == null) {
            // A new dialog is only created here; it is shown later, when resumeAuthentication
            // starts the check.
            fingerprintDialog = new FingerprintCheckDialogFragment() ;
        } else {
            startFingerprintCheck();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Context appContext = requireContext();

        // Registered on requireContext here and unregistered on requireContext in onDetach.
        appContext.registerReceiver(receiver, receiver.createFilter());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restoring the flags stops onPause from reporting failure while an access-code
            // activity is still open across recreation.
            accessCodeRunning = savedInstanceState.getBoolean(ACCESS_CODE_RUNNING_KEY, false);
            resultSent = savedInstanceState.getBoolean(RESULT_SENT_KEY, false);
        }
    }

    @Override
    public void onDetach() {
        requireContext().unregisterReceiver(receiver);

        super.onDetach();
    }

    @Override
    public void onPause() {
        // Skips when the access-code activity is in front, since it caused this pause, or when the
        // activity is finishing. Otherwise leaving the screen cancels the check, reports failure
        // once and closes the dialog.
        if (!accessCodeRunning && !requireActivity().isFinishing()) {
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
            }

            if (!resultSent) {
                notifyFailure();
            }
            dismissFingerprintDialog();
        }

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(ACCESS_CODE_RUNNING_KEY, accessCodeRunning);
        outState.putBoolean(RESULT_SENT_KEY, resultSent);
    }

    @SuppressLint("NewApi")
    public void resumeAuthentication() {
        // Cleared so the new round can report its result and onPause can report failure for it.
        resultSent = false;

        // Uses fingerprint when stored biometric data exists; otherwise goes straight to the
        // access-code activity.
        if (Credentials.isFingerprintAvailable(requireContext())) {
            startFingerprintCheck();
        } else {
            openAccessCodeActivity();
        }
    }
}
