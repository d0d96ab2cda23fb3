/*
 * Contract for receiving a user action, optionally with an Android Bundle of extras, and for
 * reporting whether a given action is supported.
 */
package app.actions2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quasano.money.core.actions.UserAction;

public interface UserActionHandler {

    void handle(@NonNull UserAction userAction);

    void handleWithBundle(@NonNull UserAction userAction, @Nullable Bundle bundle);

    boolean canHandle(@NonNull UserAction userAction);
}
