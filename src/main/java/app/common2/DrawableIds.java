/*
 * Maps the names callers use to drawable resource ids, so code reads an id from here and resolves
 * it through Resources or a Context. A field name and the resource it points to may be spelled
 * differently, as with backIcon and back_icon.
 */
package app.common2;

/**
 * Resource ids that callers read as {@code DrawableIds.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class DrawableIds {

    /**
     * Values are plain int ids read from R when this class is first loaded. Removing a drawable
     * makes this class fail to compile rather than fail at run time.
     */
    public static final int backIcon = R.drawable.back_icon;
    public static final int clearIcon = R.drawable.clear_icon;
    public static final int divider = R.drawable.divider;
    public static final int dividerDrawable = R.drawable.divider_drawable;
    public static final int driverLicenseIcon = R.drawable.driver_license_icon;
    public static final int helpIcon = R.drawable.help_icon;
    public static final int homeIndicator = R.drawable.home_indicator;
    public static final int ic_arrow_back_24dp = R.drawable.ic_arrow_back_24dp;
    public static final int ic_card_amex = R.drawable.ic_card_amex;
    public static final int ic_card_jcb = R.drawable.ic_card_jcb;
    public static final int ic_card_maestro = R.drawable.ic_card_maestro;
    public static final int ic_card_mastercard = R.drawable.ic_card_mastercard;
    public static final int ic_card_mir = R.drawable.ic_card_mir;
    public static final int ic_card_union_pay = R.drawable.ic_card_union_pay;
    public static final int ic_card_unknown = R.drawable.ic_card_unknown;
    public static final int ic_card_visa = R.drawable.ic_card_visa;
    /**
     * ic_clear and clearIcon are separate fields pointing to separate resources, as are ic_help
     * and helpIcon; changing one does not change the other.
     */
    public static final int ic_clear = R.drawable.ic_clear;
    public static final int ic_error_64 = R.drawable.ic_error_64;
    public static final int ic_help = R.drawable.ic_help;
    public static final int ic_navigation = R.drawable.ic_navigation;
    public static final int ic_success_event_64 = R.drawable.ic_success_event_64;
    public static final int listDivider = R.drawable.list_divider;
    public static final int navigationIcon = R.drawable.navigation_icon;
    public static final int selectedDot = R.drawable.selected_dot;
    public static final int selectedIcon = R.drawable.selected_icon;
    public static final int subscriptionBadge = R.drawable.subscription_badge;
    public static final int unselectedDot = R.drawable.unselected_dot;
    public static final int vehicleIcon = R.drawable.vehicle_icon;
    public static final int y_ic_glyph_24_other_badge = R.drawable.y_ic_glyph_24_other_badge;
    public static final int y_ic_glyph_24_other_in_progress_badge = R.drawable.y_ic_glyph_24_other_in_progress_badge;
    public static final int ym_ic_arrow = R.drawable.ym_ic_arrow;
    public static final int ym_ic_delete = R.drawable.ym_ic_delete;

    /**
     * Private and empty, so the holder is used only through its static fields and is never
     * instantiated.
     */
    private DrawableIds() {
    }
}
