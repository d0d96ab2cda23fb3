package com.vk.core.ui;

/**
 * Layouts that callers read as {@code BottomSheetLayouts.name}: each field is the R field of the
 * layout the sheet inflates for it.
 */
public final class BottomSheetLayouts {

    public static final int CONFIRMATION = R.layout.vk_modal_confirmation;
    public static final int CONFIRMATION_COMPACT = R.layout.vk_modal_confirmation_compact;
    public static final int MENU_ITEM = R.layout.vk_modal_menu_item;

    private BottomSheetLayouts() {
    }
}
