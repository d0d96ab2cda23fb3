package ru.evtatia.sdk.gui.gui;

/**
 * Animations of screen and text switches, read as {@code AnimRes.x}: each field is the R anim
 * gui_gui_x in snake case (res/anim).
 */
public final class AnimRes {

    public static final int enter = R.anim.gui_gui_enter;
    public static final int exit = R.anim.gui_gui_exit;
    public static final int textSwitcherIn = R.anim.gui_gui_text_switcher_in;
    public static final int textSwitcherOut = R.anim.gui_gui_text_switcher_out;

    private AnimRes() {
    }
}
