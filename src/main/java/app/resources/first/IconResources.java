/*
 * Gathers drawable ids, plus one color id, from its package's R class under the names callers
 * read. A nested holder copies R's own drawable path for one more id. Several resources can be
 * reached under more than one name here, and changing one of those fields leaves the others as
 * they were.
 */
package app.resources.first;

/**
 * Resource ids that callers read as {@code IconResources.name} (drawables and colors): each field is the R field of
 * the resource named after it.
 */
public final class IconResources {

    /**
     * ERROR, ERROR_DEFAULT and ERROR_ICON are three different drawables. ERROR_ICON holds the same
     * id as errorIcon and error_icon further down.
     */
    public static final int ERROR = R.drawable.error;
    public static final int ERROR_DEFAULT = R.drawable.error_default;
    public static final int ERROR_ICON = R.drawable.error_icon;
    public static final int ICON_FIRST = R.drawable.icon_first;
    public static final int ICON_SECOND = R.drawable.icon_second;
    public static final int ICON_THIRD = R.drawable.icon_third;
    /**
     * accent_color is the only color id in the class. Both kinds of id are plain ints, so passing
     * it where a drawable id is expected still compiles.
     */
    public static final int accent_color = R.color.accent_color;
    /**
     * back is a drawable id here, while SharedResources.back, with the same name, is a string id.
     */
    public static final int back = R.drawable.back;
    public static final int close = R.drawable.close;
    public static final int core_ic_common_error_baseline_s_24 = R.drawable.core_ic_common_error_baseline_s_24;
    public static final int defaultIcon = R.drawable.default_icon;
    public static final int disabledIcon = R.drawable.disabled_icon;
    /**
     * e holds R.drawable.icon_resources_e, whose resource name differs from the field name.
     */
    public static final int e = R.drawable.icon_resources_e;
    public static final int errorDrawable = R.drawable.error_drawable;
    /**
     * errorIcon and error_icon both hold R.drawable.error_icon, as does ERROR_ICON above.
     */
    public static final int errorIcon = R.drawable.error_icon;
    public static final int errorImage = R.drawable.error_image;
    public static final int error_icon = R.drawable.error_icon;
    public static final int failure_l = R.drawable.failure_l;
    public static final int homeAsUp = R.drawable.home_as_up;
    public static final int homeAsUpIcon = R.drawable.home_as_up_icon;
    public static final int homeIcon = R.drawable.home_icon;
    public static final int homeIndicatorIcon = R.drawable.home_indicator_icon;
    public static final int icCloseM = R.drawable.ic_close_m;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_clock_24 = R.drawable.ic_clock_24;
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_close_24 = R.drawable.ic_close_24;
    public static final int ic_default = R.drawable.ic_default;
    public static final int ic_delete = R.drawable.ic_delete;
    public static final int ic_error = R.drawable.ic_error;
    public static final int ic_home_as_up = R.drawable.ic_home_as_up;
    public static final int ic_info = R.drawable.ic_info;
    public static final int ic_navigation = R.drawable.ic_navigation;
    public static final int ic_recipient_hint = R.drawable.ic_recipient_hint;
    public static final int ic_recipient_placeholder = R.drawable.ic_recipient_placeholder;
    public static final int icon = R.drawable.icon;
    public static final int icon_ym_nav_back = R.drawable.icon_ym_nav_back;
    /**
     * navigationIcon and navigation_icon hold the same id, R.drawable.navigation_icon, so either
     * name gives the same icon.
     */
    public static final int navigationIcon = R.drawable.navigation_icon;
    public static final int navigation_icon = R.drawable.navigation_icon;
    public static final int notificationIcon = R.drawable.notification_icon;
    public static final int short_custom_arrow_left_24 = R.drawable.short_custom_arrow_left_24;
    public static final int upIndicator = R.drawable.up_indicator;

    /**
     * Callers read this as IconResources.drawable.no_wifi, which mirrors the R.drawable.no_wifi
     * path. no_wifi has no top-level field in IconResources.
     */
    public static final class drawable {
        public static final int no_wifi = R.drawable.no_wifi;

        private drawable() {
        }
    }

    /**
     * A private constructor means outside code cannot create instances; the class only holds
     * static ids.
     */
    private IconResources() {
    }
}
