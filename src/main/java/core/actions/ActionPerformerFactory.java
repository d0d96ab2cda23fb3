/*
 * Turns a user action into an ActionDescriptor whose performer opens a URI carried in the extras
 * bundle. Every call builds the same URL-handling pair. The performer reports that it can handle
 * only the action it was built with. It picks the screen by matching substrings of the uri: the
 * identification screen first, then a web view with callbacks, then a plain web view.
 */
package core.actions;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.actions2.ActionDescriptor;

import ru.quasano.money.core.actions.UserAction;
import ru.quasano.money.identification.IdentificationStatusesActivity;
import ru.quasano.money.web.webview.WebViewDefaultActivity;

public final class ActionPerformerFactory {
    @NonNull
    public static ActionDescriptor createPerformer(@NonNull Context context, @NonNull UserAction action) {
        return new UrlActionHandler(context, action);
    }

    private static final class UrlActionHandler extends ActionDescriptor {
        UrlActionHandler(@NonNull final Context context, @NonNull final UserAction action) {
            super(action, new UrlActionPerformer(context, action));
        }
    }

    private static final class UrlActionPerformer extends UserActionPerformerBase {
        @NonNull
        private final Context context;

        UrlActionPerformer(@NonNull final Context context, @NonNull final UserAction action) {
            super(action);
            this.context = context;
        }

        @Override
        public void handle(@NonNull UserAction action) {}

        @Override
        public void handleWithBundle(@NonNull final UserAction action, @Nullable final Bundle extras) {
            // A null bundle or a missing key both leave uri null, and the call ends without
            // starting anything.
            final String uri = (extras == null ? null : extras.getString("uri"));
            if (uri == null || TextUtils.isEmpty(uri)) {
                return;
            }
            // Slashes are stripped for this check only, so a path such as /id/light/ still
            // matches. A URI that contains both markers goes here because this test runs first.
            if (uri.replaceAll("/", "").contains("idlight")) {
                context.startActivity(IdentificationStatusesActivity.Companion.createActionIntent(context,
                        "ru.quasano.money.action.SHOW_SIMPLIFIED_IDENTIFICATION"));
            } else if (uri.contains("request-user-data")) {
                // The two fixed URLs are passed as the web view's success and fail callbacks, and
                // the raw uri is left unaltered.
                WebViewDefaultActivity.startWithCallbacks(context, uri, "http://success", "http://fail");
            } else {
                WebViewDefaultActivity.start(context, uri);
            }
        }
    }
}
