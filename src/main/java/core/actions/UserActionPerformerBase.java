/*
 * Base performer that binds one UserAction at construction and claims only that action, compared
 * by reference; subclasses supply the handle methods.
 */
package core.actions;

import androidx.annotation.NonNull;

import app.actions2.UserActionHandler;

import ru.quasano.money.core.actions.UserAction;

public abstract class UserActionPerformerBase implements UserActionHandler {
    private final UserAction action;

    protected UserActionPerformerBase(@NonNull UserAction action) {
        this.action = action;
    }

    @Override
    public boolean canHandle(@NonNull UserAction action) {
        return this.action == action;
    }
}
