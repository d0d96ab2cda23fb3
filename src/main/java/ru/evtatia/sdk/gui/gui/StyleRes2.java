package ru.evtatia.sdk.gui.gui;

/**
 * Text appearance of captions, read as {@code StyleRes2.x}: the R style of the same name
 * (gui_gui_styles.xml).
 */
public final class StyleRes2 {

    public static final int caption_text_appearance = R.style.caption_text_appearance;

    private StyleRes2() {
    }
}
