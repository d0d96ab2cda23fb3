package com.vk.core.snackbar;

// snackbar resources accessible from a theme
public final class SnackbarAttributes {
    /**
     * Attribute ids; their values come from the current theme.
     */
    public static final int snackbarAction = R.attr.snackbarAction;
    public static final int snackbarBackground = R.attr.snackbarBackground;
    public static final int snackbarText = R.attr.snackbarText;
}
