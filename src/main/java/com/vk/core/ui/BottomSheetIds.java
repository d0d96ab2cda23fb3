package com.vk.core.ui;

/**
 * Resource ids that callers read as {@code BottomSheetIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class BottomSheetIds {

    public static final int BODY_CONTAINER = R.id.body_container;
    public static final int CUSTOM_CONTAINER = R.id.custom_container;
    public static final int FOOTER_CONTAINER = R.id.footer_container;
    public static final int ITEM_ICON = R.id.item_icon;
    public static final int ITEM_ONBOARDING = R.id.item_onboarding;
    public static final int ITEM_TEXT = R.id.item_text;
    public static final int NEGATIVE_BUTTON = R.id.negative_button;
    public static final int SEPARATOR = R.id.separator;
    public static final int TITLE = R.id.title;

    private BottomSheetIds() {
    }
}
