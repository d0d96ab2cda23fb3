package app.fines.di2;

import navigation.NavigatorHolder;

/**
 * Gives the fines activities the holder their navigator is attached to while they are resumed.
 */
public final class EventBus {

    private EventBus() {
    }

    public static NavigatorHolder getInstance() {
        return ComponentHolder.getComponent().getNavigatorHolder();
    }
}
