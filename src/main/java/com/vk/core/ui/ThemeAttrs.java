package com.vk.core.ui;

/**
 * Resource ids that callers read as {@code ThemeAttrs.name} (theme attributes): each field is the R field of
 * the resource named after it.
 */
public final class ThemeAttrs {

    public static final int BUTTON_COLOR = R.attr.BUTTON_COLOR;
    public static final int HIGHLIGHT_COLOR = R.attr.HIGHLIGHT_COLOR;
    public static final int ICON_COLOR = R.attr.icon_color;
    public static final int TEXT_COLOR = R.attr.TEXT_COLOR;

    private ThemeAttrs() {
    }
}
