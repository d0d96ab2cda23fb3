package common;

/**
 * Resource ids that callers read as {@code MenuIds.name} (menus): each field is the R field of the
 * resource named after it.
 */
public final class MenuIds {

    public static final int menuAuthorized = R.menu.menu_authorized;
    public static final int menuAuthorizedEvtaTia = R.menu.menu_authorized_evta_tia;
    public static final int menuDefault = R.menu.menu_default;

    private MenuIds() {
    }
}
