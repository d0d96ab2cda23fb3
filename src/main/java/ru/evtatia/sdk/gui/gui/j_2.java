package ru.evtatia.sdk.gui.gui;

/**
 * Styles under their shrunk names, read as {@code j_2.x}: each field is the R style gui_gui_j_2_x
 * (gui_gui_styles.xml): d is the alert dialog theme, u the fallback activity theme, the rest text
 * appearances.
 */
public final class j_2 {

    public static final int d = R.style.gui_gui_j_2_d;
    public static final int f = R.style.gui_gui_j_2_f;
    public static final int l = R.style.gui_gui_j_2_l;
    public static final int n = R.style.gui_gui_j_2_n;
    public static final int o = R.style.gui_gui_j_2_o;
    public static final int p = R.style.gui_gui_j_2_p;
    public static final int u = R.style.gui_gui_j_2_u;

    private j_2() {
    }
}
