package ru.evtatia.sdk.gui.gui;

/**
 * Text appearances of titles and subtitles, read as {@code TextStyles.x}: the R styles of the same
 * name (gui_gui_styles.xml).
 */
public final class TextStyles {

    public static final int titleTextAppearance = R.style.titleTextAppearance;
    public static final int subtitleTextAppearance = R.style.subtitleTextAppearance;

    private TextStyles() {
    }
}
