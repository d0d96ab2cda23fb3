/*
 * Immutable pairing of one user action with the handler that UserActionDispatcher.addDescriptor
 * stores under that action's key.
 */
package app.actions2;

import androidx.annotation.NonNull;

import ru.quasano.money.core.actions.UserAction;

public class ActionDescriptor {

    final UserAction action;
    final UserActionHandler handler;

    public ActionDescriptor(@NonNull UserAction action, @NonNull UserActionHandler handler) {
        this.action = action;
        this.handler = handler;
    }
}
