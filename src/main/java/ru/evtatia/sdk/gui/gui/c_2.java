package ru.evtatia.sdk.gui.gui;

/**
 * Theme attributes under their shrunk names, read as {@code c_2.x}: each field is the R field
 * gui_gui_c_2_x (gui_gui_attrs.xml); Z, t0 and z0 are view style attributes, the rest colors.
 */
public final class c_2 {

    public static final int Z = R.attr.gui_gui_c_2_Z;
    public static final int t0 = R.attr.gui_gui_c_2_t0;
    public static final int z0 = R.attr.gui_gui_c_2_z0;
    public static final int c = R.attr.gui_gui_c_2_c;
    public static final int d = R.attr.gui_gui_c_2_d;
    public static final int e = R.attr.gui_gui_c_2_e;
    public static final int f = R.attr.gui_gui_c_2_f;
    public static final int h = R.attr.gui_gui_c_2_h;

    private c_2() {
    }
}
