package ru.evtatia.sdk.gui.gui;

/**
 * Content descriptions of the bookmark icon of shopping cards: the R strings of the same name
 * (gui_gui_strings.xml).
 */
public final class BookmarkStrings {

    public static final int bookmarkEnabledDescription = R.string.bookmarkEnabledDescription;
    public static final int bookmarkDisabledDescription = R.string.bookmarkDisabledDescription;

    private BookmarkStrings() {
    }
}
