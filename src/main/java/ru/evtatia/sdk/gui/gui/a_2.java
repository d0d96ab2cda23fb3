package ru.evtatia.sdk.gui.gui;

/**
 * Animations under their shrunk names, read as {@code a_2.x}: each field is the R anim gui_gui_a_2_x
 * (res/anim).
 */
public final class a_2 {

    public static final int c = R.anim.gui_gui_a_2_c;

    private a_2() {
    }
}
