package core.actions;

import androidx.annotation.NonNull;

import app.actions2.UserActionDispatcher;

/**
 * Entry point for building the action dispatcher of a screen: each call returns a new dispatcher
 * with no handlers, to which the screen adds its own descriptors and handlers.
 */
public final class UserActionsPerformer {

    private UserActionsPerformer() {
    }

    @NonNull
    public static UserActionDispatcher createActionsPerformer() {
        return new UserActionDispatcher();
    }
}
