package ru.evtatia.sdk.gui.gui;

/**
 * Dimension resources under their shrunk names, read as {@code e.x}: each field is the R field
 * gui_gui_e_x (gui_gui_dimens.xml).
 */
public final class e {

    public static final int B = R.dimen.gui_gui_e_B;
    public static final int C = R.dimen.gui_gui_e_C;
    public static final int D = R.dimen.gui_gui_e_D;
    public static final int E = R.dimen.gui_gui_e_E;
    public static final int I = R.dimen.gui_gui_e_I;
    public static final int K = R.dimen.gui_gui_e_K;
    public static final int N = R.dimen.gui_gui_e_N;
    public static final int R = R.dimen.gui_gui_e_R;
    public static final int T = R.dimen.gui_gui_e_T;
    public static final int U = R.dimen.gui_gui_e_U;
    public static final int V = R.dimen.gui_gui_e_V;
    public static final int W = R.dimen.gui_gui_e_W;
    public static final int g = R.dimen.gui_gui_e_g;
    public static final int i = R.dimen.gui_gui_e_i;
    public static final int u = R.dimen.gui_gui_e_u;
    public static final int x = R.dimen.gui_gui_e_x;
    public static final int z = R.dimen.gui_gui_e_z;

    private e() {
    }
}
