/*
 * Receives error results and decides how to present each notice. A confirmation dialog is used
 * when the notice carries a primary action that the optional performer can handle. Its positive
 * button runs the action with the error's extras, and its negative button runs the plain handle.
 * In every other case, subclasses present the notice through showNotice. The dialog field records
 * the shown dialog, is checked before another is shown, and is cleared by either button.
 */
package core.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.actions2.UserActionHandler;

import errors.notices.ErrorResult;
import errors.notices.ErrorResultListener;

import io.you.money.R;

import ru.quasano.money.core.actions.UserAction;
import ru.quasano.money.core.notifications.Notice;

public abstract class NoticeDialogHandler implements ErrorResultListener {
    @Nullable
    private final UserActionHandler actionPerformer;

    protected final Activity activity;

    @Nullable
    protected Dialog dialog;

    protected NoticeDialogHandler(@NonNull final Activity activity) {
        this(activity, null);
    }

    protected NoticeDialogHandler(
            @NonNull final Activity activity,
            @Nullable final UserActionHandler actionPerformer
    ) {
        this.activity = activity;
        this.actionPerformer = actionPerformer;
    }

    private void clearDialog() {
        dialog = null;
    }

    @NonNull
    private static AlertDialog.Builder createDialogBuilder(
            @NonNull final Context context,
            @NonNull final Notice notice
    ) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DefaultDialog);
        // A null or empty title is skipped, which leaves a message-only dialog; the message is set
        // unconditionally.
        if (!TextUtils.isEmpty(notice.title)) {
            builder.setTitle(notice.title);
        }
        builder.setMessage(notice.message);
        return builder;
    }

    // True when no dialog is currently visible, so a new one may be shown.
    private boolean isDialogShowing() {
        final Dialog dialog = this.dialog;
        return dialog == null || !dialog.isShowing();
    }

    protected abstract void showNotice(@NonNull ErrorResult errorResult);

    private void onPositiveClick(UserAction action, Bundle extras, DialogInterface dialog, int which) {
        clearDialog();
        // actionPerformer cannot be null here, because showConfirmationDialog refuses to build a
        // dialog without it.
        actionPerformer.handleWithBundle(action, extras);
    }

    private void onNegativeClick(UserAction action, DialogInterface dialog, int which) {
        clearDialog();
        actionPerformer.handle(action);
    }

    private void showDialog(@NonNull final Dialog dialog) {
        // If another dialog is still visible, the new one is neither stored nor shown, so that
        // notice is dropped.
        if (isDialogShowing()) {
            this.dialog = dialog;
            dialog.show();
        }
    }

    @Override
    public synchronized void handleErrorResult(@NonNull ErrorResult error) {
        if (error.notice.primaryAction != null
                && actionPerformer != null
                && actionPerformer.canHandle(error.notice.primaryAction)) {
            showConfirmationDialog(error.notice, error.notice.primaryAction, error.extras);
        } else {
            showNotice(error);
        }
    }

    protected final void showConfirmationDialog(@NonNull final Notice notice,
                                                @NonNull final UserAction action,
                                                @Nullable final Bundle extras) {
        if (actionPerformer == null) {
            throw new IllegalStateException("performer should be present to call this method");
        }
        // The positive label comes from the action's string resource. Cancelling is disabled, so
        // the user must press a button, and the button handlers are what reset the dialog field.
        showDialog(createDialogBuilder(activity, notice)
                .setPositiveButton(activity.getString(action.resId), (dialogInterface, i) -> onPositiveClick(action, extras, dialogInterface, i))
                .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> onNegativeClick(action, dialogInterface, i))
                .setCancelable(false)
                .create());
    }
}
