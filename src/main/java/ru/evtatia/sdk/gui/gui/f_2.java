package ru.evtatia.sdk.gui.gui;

/**
 * Drawables under their shrunk names, read as {@code f_2.x}: each field is the R field gui_gui_f_2_x
 * (gui_gui_drawables.xml, plain color drawables).
 */
public final class f_2 {

    public static final int A = R.drawable.gui_gui_f_2_A;
    public static final int B = R.drawable.gui_gui_f_2_B;
    public static final int C = R.drawable.gui_gui_f_2_C;
    public static final int a = R.drawable.gui_gui_f_2_a;
    public static final int d = R.drawable.gui_gui_f_2_d;
    public static final int i = R.drawable.gui_gui_f_2_i;
    public static final int j = R.drawable.gui_gui_f_2_j;
    public static final int r = R.drawable.gui_gui_f_2_r;
    public static final int t = R.drawable.gui_gui_f_2_t;
    public static final int u = R.drawable.gui_gui_f_2_u;
    public static final int z = R.drawable.gui_gui_f_2_z;

    private f_2() {
    }
}
