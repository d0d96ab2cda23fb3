package ru.evtatia.sdk.gui.gui;

/**
 * Layouts of the shopping card views, read as {@code LayoutRes2.x}: the R layouts of the same name.
 */
public final class LayoutRes2 {

    public static final int view_image_and_pager = R.layout.view_image_and_pager;
    public static final int view_shopping_card_medium = R.layout.view_shopping_card_medium;

    private LayoutRes2() {
    }
}
