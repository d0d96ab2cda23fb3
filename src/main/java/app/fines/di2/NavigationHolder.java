package app.fines.di2;

/**
 * Gives access to the one fines router shared by presenters and activities.
 */
public final class NavigationHolder {

    private NavigationHolder() {
    }

    public static FinesMessageNotifier getInstance() {
        return ComponentHolder.getComponent().getRouter();
    }
}
