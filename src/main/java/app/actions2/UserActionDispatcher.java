/*
 * Routes each user action to at most one handler registered for it, and is itself a
 * UserActionHandler, so one dispatcher can be registered inside another. Registration goes through
 * registerHandler, which wraps the pair in an ActionDescriptor, or through addDescriptor directly;
 * both return the dispatcher so calls can be chained. An action with no registered handler is
 * silently ignored by handle and handleWithBundle, and canHandle reports it as unhandled.
 */
package app.actions2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.EnumMap;
import java.util.Map;

import ru.quasano.money.core.actions.UserAction;

public final class UserActionDispatcher implements UserActionHandler {

    /**
     * EnumMap keyed by action, so registering the same action again replaces the earlier handler
     * instead of adding a second one.
     */
    private final Map<UserAction, UserActionHandler> handlers = new EnumMap<>(UserAction.class);

    public UserActionDispatcher() {
    }

    private UserActionHandler findHandler(UserAction userAction) {
        if (userAction == null) {
            return null;
        }
        return handlers.get(userAction);
    }

    @Override
    public void handle(@NonNull UserAction userAction) {
        UserActionHandler handler = findHandler(userAction);
        if (handler != null) {
            handler.handle(userAction);
        }
    }

    @Override
    public void handleWithBundle(@NonNull UserAction userAction, @Nullable Bundle bundle) {
        UserActionHandler handler = findHandler(userAction);
        if (handler != null) {
            handler.handleWithBundle(userAction, bundle);
        }
    }

    @Override
    public boolean canHandle(@NonNull UserAction userAction) {
        UserActionHandler handler = findHandler(userAction);
        // An action counts as handled only when a handler is registered and that handler also
        // answers true for it.
        return handler != null && handler.canHandle(userAction);
    }

    @NonNull
    public UserActionDispatcher registerHandler(@NonNull UserAction action, @NonNull UserActionHandler handler) {
        return addDescriptor(new ActionDescriptor(action, handler));
    }

    @NonNull
    public UserActionDispatcher addDescriptor(@Nullable final ActionDescriptor descriptor) {
        if (descriptor == null) {
            throw new NullPointerException("descriptor is null");
        }
        handlers.put(descriptor.action, descriptor.handler);
        return this;
    }

}
