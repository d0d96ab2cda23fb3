package ru.evtatia.sdk.gui.gui;

/**
 * Color resources under their shrunk names, read as {@code d_2.x}: each field is the R field
 * gui_gui_d_2_x (gui_gui_colors.xml).
 */
public final class d_2 {

    public static final int c = R.color.gui_gui_d_2_c;
    public static final int e = R.color.gui_gui_d_2_e;
    public static final int g = R.color.gui_gui_d_2_g;
    public static final int k = R.color.gui_gui_d_2_k;
    public static final int q = R.color.gui_gui_d_2_q;
    public static final int s = R.color.gui_gui_d_2_s;

    private d_2() {
    }
}
