package ru.quasano.money.auth_confirm;

/**
 * Resource ids that callers read as {@code ViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ViewIds {

    public static final int browserView = R.id.browser_view;
    public static final int confirmView = R.id.confirm_view;
    public static final int deviceView = R.id.device_view;
    public static final int ipView = R.id.ip_view;
    public static final int logoutView = R.id.logout_view;
    public static final int timeView = R.id.time_view;
    public static final int toolbar = R.id.toolbar;

    private ViewIds() {
    }
}
