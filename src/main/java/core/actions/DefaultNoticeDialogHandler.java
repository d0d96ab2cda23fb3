/*
 * Shows a notice for error results that get no confirmation dialog. The base handler calls
 * showNotice, and this subclass displays the notice as a snackbar on the held activity.
 */
package core.actions;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.actions2.UserActionHandler;

import errors.notices.ErrorResult;

import ru.quasano.money.core.extensions.CoreActivityExtensions;

public class DefaultNoticeDialogHandler extends NoticeDialogHandler {
    public DefaultNoticeDialogHandler(@NonNull final Activity activity) {
        super(activity);
    }

    public DefaultNoticeDialogHandler(@NonNull final Activity activity,
                                      @Nullable final UserActionHandler actionPerformer) {
        super(activity, actionPerformer);
    }

    @Override
    protected void showNotice(@NonNull final ErrorResult error) {
        // Only the notice is passed on and the error's extras are ignored; show is called on
        // whatever the extension returns.
        CoreActivityExtensions.showNoticeSnackbar(activity, error.notice).show();
    }
}
