package ru.evtatia.sdk.gui.gui;

/**
 * Dimension resources under their shrunk names, read as {@code e.x}: each field is the R field
 * gui_gui_e_x (gui_gui_dimens.xml); R is written out in full, as the field R hides the class.
 */
public final class e {

    public static final int B = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_B;
    public static final int C = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_C;
    public static final int D = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_D;
    public static final int E = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_E;
    public static final int I = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_I;
    public static final int K = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_K;
    public static final int N = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_N;
    public static final int R = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_R;
    public static final int T = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_T;
    public static final int U = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_U;
    public static final int V = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_V;
    public static final int W = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_W;
    public static final int g = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_g;
    public static final int i = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_i;
    public static final int u = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_u;
    public static final int x = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_x;
    public static final int z = ru.evtatia.sdk.gui.gui.R.dimen.gui_gui_e_z;

    private e() {
    }
}
