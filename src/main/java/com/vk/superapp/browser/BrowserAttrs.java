/*
 * Fields are kept in ASCII order of field name, so checkIconTint comes before checkableTextColor.
 * Each value is read from R when the class loads. Callers depend on the field name, so the
 * resource behind a field can change by editing only its right-hand side.
 */
package com.vk.superapp.browser;

/**
 * Resource ids that callers read as {@code BrowserAttrs.name} (theme attributes and colors): each field is the R field of
 * the resource named after it.
 */
public final class BrowserAttrs {

    public static final int accent = R.attr.accent;
    public static final int accentColor = R.attr.accentColor;
    public static final int actionColor = R.attr.actionColor;
    /**
     * Unlike its neighbours this is an R.color id, not a theme attribute, so it is loaded as a
     * color resource rather than resolved through the theme.
     */
    public static final int checkIconTint = R.color.check_icon_tint;
    public static final int checkableTextColor = R.attr.checkableTextColor;
    public static final int headerSubtitleColor = R.attr.headerSubtitleColor;
    public static final int headerTitleColor = R.attr.headerTitleColor;
    public static final int iconColor = R.attr.icon_color;
    public static final int identityLabelTextColor = R.attr.identityLabelTextColor;
    public static final int identityLimitTextColor = R.attr.identityLimitTextColor;
    public static final int invite_icon_background = R.attr.invite_icon_background;
    public static final int invite_icon_tint = R.attr.invite_icon_tint;
    public static final int negativeIconColor = R.attr.negativeIconColor;
    public static final int negativeTextColor = R.attr.negativeTextColor;
    public static final int shimmerBaseColor = R.attr.shimmerBaseColor;
    public static final int shimmerHighlightColor = R.attr.shimmerHighlightColor;
    public static final int text_primary = R.attr.text_primary;
    public static final int text_secondary = R.attr.text_secondary;
    public static final int toolbarColor = R.attr.toolbarColor;
    public static final int vk_accent = R.attr.vk_accent;

    /**
     * Not instantiable; the class only carries static ids.
     */
    private BrowserAttrs() {
    }
}
