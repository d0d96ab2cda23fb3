package com.vk.auth.client;

/**
 * Resource ids that callers read as {@code Styles.name} (styles): each field is the R field of
 * the resource named after it.
 */
public final class Styles {

    public static final int ask_password_activity_theme = R.style.ask_password_activity_theme;
    public static final int ask_password_activity_theme_alternative = R.style.ask_password_activity_theme_alternative;
    public static final int ask_password_bottom_sheet_theme = R.style.ask_password_bottom_sheet_theme;
    public static final int bottomSheetTheme = R.style.bottom_sheet_theme;
    public static final int migration_password_sheet_theme = R.style.migration_password_sheet_theme;

    private Styles() {
    }
}
