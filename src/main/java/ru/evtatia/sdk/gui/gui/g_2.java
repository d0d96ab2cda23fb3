package ru.evtatia.sdk.gui.gui;

/**
 * View ids under their shrunk names, read as {@code g_2.x}: each field is the R id gui_gui_g_2_x
 * (gui_gui_ids.xml).
 */
public final class g_2 {

    public static final int A = R.id.gui_gui_g_2_A;
    public static final int C = R.id.gui_gui_g_2_C;
    public static final int x = R.id.gui_gui_g_2_x;

    private g_2() {
    }
}
