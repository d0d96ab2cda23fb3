package ru.evtatia.sdk.gui.gui;

/**
 * View ids of the shopping card views, read as {@code IdRes2.x}: each field is the R id of the same
 * name (gui_gui_ids.xml).
 */
public final class IdRes2 {

    public static final int advertisingTextView = R.id.advertisingTextView;
    public static final int bookmarkImageView = R.id.bookmarkImageView;
    public static final int bookmark_icon_layout = R.id.bookmark_icon_layout;
    public static final int bookmark_icon_view = R.id.bookmark_icon_view;
    public static final int creditStickerView = R.id.creditStickerView;
    public static final int image_view_pager = R.id.image_view_pager;
    public static final int offerStickerView = R.id.offerStickerView;
    public static final int page_indicator = R.id.page_indicator;
    public static final int percentStickerView = R.id.percentStickerView;
    public static final int photoImageView = R.id.photoImageView;
    public static final int photoPlaceholderImageView = R.id.photoPlaceholderImageView;
    public static final int titleTextView = R.id.titleTextView;
    public static final int valueTextView = R.id.valueTextView;

    private IdRes2() {
    }
}
