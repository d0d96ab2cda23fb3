package ru.evtatia.sdk.gui.gui;

/**
 * Theme attributes of the design system, read as {@code AttrRes2.x}: each field is the R field of
 * the same name (gui_gui_attrs.xml); the shrunk ones are gui_gui_AttrRes2_x.
 */
public final class AttrRes2 {

    public static final int accentBackgroundColor = R.attr.accentBackgroundColor;
    public static final int accentContentColor = R.attr.accentContentColor;
    public static final int activeColor = R.attr.activeColor;
    public static final int borderColor = R.attr.borderColor;
    public static final int cardBackground = R.attr.cardBackground;
    public static final int cardBackgroundColor = R.attr.cardBackgroundColor;
    public static final int colorCardBackground = R.attr.colorCardBackground;
    public static final int colorControlNormal = R.attr.colorControlNormal;
    public static final int colorShimmerBackground = R.attr.colorShimmerBackground;
    public static final int colorTint = R.attr.colorTint;
    public static final int defaultBackgroundColor = R.attr.defaultBackgroundColor;
    public static final int defaultTitleColor = R.attr.defaultTitleColor;
    public static final int fontFamily = R.attr.fontFamily;
    public static final int frameStroke = R.attr.frameStroke;
    public static final int iconTint = R.attr.iconTint;
    public static final int iconTintAttr = R.attr.iconTintAttr;
    public static final int iconTintColor = R.attr.iconTintColor;
    public static final int icon_color = R.attr.icon_color;
    public static final int itemActionIconViewStyle = R.attr.itemActionIconViewStyle;
    public static final int itemDoubleImageViewStyle = R.attr.itemDoubleImageViewStyle;
    public static final int linkColor = R.attr.linkColor;
    public static final int logoPlaceholderBackground = R.attr.logoPlaceholderBackground;
    public static final int navigationBarColor = R.attr.navigationBarColor;
    public static final int notificationColor = R.attr.notificationColor;
    public static final int placeholderBackgroundColor = R.attr.placeholderBackgroundColor;
    public static final int scanningBorder = R.attr.scanningBorder;
    public static final int snackbarActionAppearance = R.attr.snackbarActionAppearance;
    public static final int snackbarMessageAppearance = R.attr.snackbarMessageAppearance;
    public static final int tagBackgroundColor = R.attr.tagBackgroundColor;
    public static final int tagTextColor = R.attr.tagTextColor;
    public static final int textSize = R.attr.textSize;
    public static final int tintColor = R.attr.tintColor;
    public static final int tipBackground = R.attr.tipBackground;
    public static final int toolbarIconColor = R.attr.toolbarIconColor;
    public static final int e = R.attr.gui_gui_AttrRes2_e;
    public static final int f = R.attr.gui_gui_AttrRes2_f;
    public static final int h = R.attr.gui_gui_AttrRes2_h;

    private AttrRes2() {
    }
}
