/*
 * Exposes the regular and compact snackbar layout resource ids as constants.
 */
package com.vk.core.snackbar;

// snackbar layouts
public final class SnackbarLayouts {
    public static final int snackbarLayout = R.layout.snackbar_layout;
    public static final int snackbarCompactLayout = R.layout.snackbar_compact_layout;
}
