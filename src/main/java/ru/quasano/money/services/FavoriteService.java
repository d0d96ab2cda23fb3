/*
 * Runs favorite updates for operations as an intent service. requestFavoriteUpdate packs the
 * account id, operation id and title into an action intent and starts a session. handleAction
 * later reads those extras back and runs FavoriteUpdateTask inline. On success the task's
 * response, wrapped as a parcelable, is delivered on a session intent for the same action; on
 * failure the task is passed to reportResultError under that action.
 */
package ru.quasano.money.services;

import app.tasks.BaseTask;
import app.tasks.FavoriteUpdateTask;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.methods.FavoriteUpdateResult;

import ru.quasano.money.utils.parc.FavoriteUpdateParcelable;

public final class FavoriteService extends BaseIntentService {

    @NonNull
    public static String requestFavoriteUpdate(@NonNull final Context context, @NonNull final String accountId,
                                               @NonNull final String operationId, @NonNull final String title) {
        Intent intent = createServiceIntent(context, "ru.quasano.money.action.FAVORITE_UPDATE");
        intent.putExtra("ru.quasano.money.extra.ACCOUNT_ID", accountId);
        intent.putExtra("ru.quasano.money.extra.OPERATION_ID", operationId);
        intent.putExtra("ru.quasano.money.extra.TITLE", title);
        // Returns the String produced by startSession for this request.
        return startSession(context, intent);
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    protected void handleAction(@NonNull final String action, @NonNull final Intent intent,
                                @NonNull final String sessionId) {

        // The extras are read before the action is checked, and any action other than the favorite
        // update is ignored without a reply.
        final String accountId = intent.getStringExtra("ru.quasano.money.extra.ACCOUNT_ID");
        final String operationId = intent.getStringExtra("ru.quasano.money.extra.OPERATION_ID");
        final String title = intent.getStringExtra("ru.quasano.money.extra.TITLE");
        if ("ru.quasano.money.action.FAVORITE_UPDATE".equals(action)) {
            handleFavoriteUpdate(accountId, operationId, title, sessionId);
        }
    }


    private static void handleFavoriteUpdate(@NonNull final String accountId,
                                             @NonNull final String operationId,
                                             @Nullable final String title,
                                             final String sessionId) {
        // Title is declared nullable here, though the request method requires it; it is passed to
        // the task as read from the intent.
        final BaseTask<FavoriteUpdateResult> task = runInline(new FavoriteUpdateTask(accountId, operationId, title));
        if (task.isSuccessful()) {
            final FavoriteUpdateResult response = task.getResult();
            final Intent intent = createSessionIntent("ru.quasano.money.action.FAVORITE_UPDATE", sessionId);
            // A successful task with a null result still delivers a reply, with a null RESPONSE
            // extra, so receivers must handle a missing response.
            intent.putExtra("ru.quasano.money.extra.RESPONSE", response != null ? new FavoriteUpdateParcelable(response) : null);
            deliverIntent(intent);
        } else {
            reportResultError("ru.quasano.money.action.FAVORITE_UPDATE", task, sessionId);
        }
    }

    @NonNull
    private static Intent createServiceIntent(@NonNull Context context, @NonNull String action) {
        return newActionIntent(context, action, FavoriteService.class);
    }
}
