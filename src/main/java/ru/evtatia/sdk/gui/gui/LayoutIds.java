package ru.evtatia.sdk.gui.gui;

/**
 * Layouts of the design system's views, read as {@code LayoutIds.x}: each field is the R layout of
 * the same name in snake case.
 */
public final class LayoutIds {

    public static final int itemDoubleImageView = R.layout.item_double_image_view;
    public static final int progressActionView = R.layout.progress_action_view;
    public static final int resultStatus = R.layout.result_status;
    public static final int scrollContent = R.layout.scroll_content;
    public static final int shoppingCardBackground = R.layout.shopping_card_background;
    public static final int shoppingCardBasic = R.layout.shopping_card_basic;
    public static final int shoppingCardBookmarkCompact = R.layout.shopping_card_bookmark_compact;
    public static final int shoppingCardSimple = R.layout.shopping_card_simple;
    public static final int shoppingCardSmall = R.layout.shopping_card_small;

    private LayoutIds() {
    }
}
