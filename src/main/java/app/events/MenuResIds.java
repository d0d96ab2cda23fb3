package app.events;

public final class MenuResIds {
    /**
     * The web view screen's options menu (its refresh item).
     */
    public static final int resourceId = R.menu.web_view;
}
