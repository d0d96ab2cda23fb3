/*
 * Collects dimension resource ids in one final class that can't be instantiated, so callers write
 * DimenRes2.x. Each field holds an id, not a length: a caller turns it into pixels with
 * Resources.getDimensionPixelSize, which rounds to a whole pixel, or with getDimension for a
 * float. For a dimension of 16dp on a screen of density 2.0, both give 32. Nothing here computes
 * or checks a value.
 */
package ru.evtatia.sdk.gui.gui;

/**
 * Dimension resources of the design system, read as {@code DimenRes2.x}: each field is the
 * R field of the same name (gui_gui_dimens.xml).
 */
public final class DimenRes2 {

    /**
     * L, M, b, i and k take the R fields of exactly the same names; as with every field here, each
     * holds an id from R.dimen.
     */
    public static final int L = R.dimen.L;
    public static final int M = R.dimen.M;
    public static final int b = R.dimen.b;
    public static final int i = R.dimen.i;
    public static final int k = R.dimen.k;
    public static final int c_list_item_logo_size = R.dimen.c_list_item_logo_size;
    public static final int captionHorizontalPadding = R.dimen.captionHorizontalPadding;
    public static final int caption_spacing = R.dimen.caption_spacing;
    public static final int cardCornerRadius = R.dimen.cardCornerRadius;
    public static final int cardElevation = R.dimen.cardElevation;
    public static final int cardHorizontalMargin = R.dimen.cardHorizontalMargin;
    public static final int cardImageSize = R.dimen.cardImageSize;
    public static final int cardMargin = R.dimen.cardMargin;
    public static final int cardRadius = R.dimen.cardRadius;
    public static final int carouselItemSpacing = R.dimen.carouselItemSpacing;
    public static final int compactCornerRadius = R.dimen.compactCornerRadius;
    public static final int contentMargin = R.dimen.contentMargin;
    /**
     * cornerRadius and corner_radius, like itemSpacing and item_spacing, are distinct R entries
     * with their own ids. A caller must pick the one whose XML value it means, since changing one
     * leaves the other alone.
     */
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int corner_radius = R.dimen.corner_radius;
    public static final int horizontalMargin = R.dimen.horizontalMargin;
    public static final int horizontalSpacing = R.dimen.horizontalSpacing;
    public static final int iconMargin = R.dimen.iconMargin;
    public static final int iconMarginHorizontal = R.dimen.iconMarginHorizontal;
    public static final int iconMarginVertical = R.dimen.iconMarginVertical;
    public static final int iconSize = R.dimen.iconSize;
    public static final int imageSize = R.dimen.imageSize;
    public static final int itemHorizontalMargin = R.dimen.itemHorizontalMargin;
    public static final int itemMinHeight = R.dimen.itemMinHeight;
    /**
     * Dimens also exposes itemSpacing and item_spacing and reads the same R fields, so
     * Dimens.itemSpacing and DimenRes2.itemSpacing give the same id.
     */
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int itemVerticalMargin = R.dimen.itemVerticalMargin;
    public static final int item_spacing = R.dimen.item_spacing;
    public static final int listSpacing = R.dimen.listSpacing;
    public static final int logoSize = R.dimen.logoSize;
    public static final int markerOffsetY = R.dimen.markerOffsetY;
    /**
     * If these are declared in sp, getDimension converts them with the scaled density, so the
     * user's font scale changes the pixel result; a size in dp ignores the font scale.
     */
    public static final int maxTextSize = R.dimen.maxTextSize;
    public static final int minTextSize = R.dimen.minTextSize;
    public static final int mir2_offset_3x = R.dimen.mir2_offset_3x;
    public static final int pager_horizontal_padding = R.dimen.pager_horizontal_padding;
    public static final int pager_page_margin = R.dimen.pager_page_margin;
    public static final int progressDialogHeight = R.dimen.progressDialogHeight;
    public static final int progressDialogWidth = R.dimen.progressDialogWidth;
    public static final int progress_horizontal_padding = R.dimen.progress_horizontal_padding;
    public static final int questionTopSpacing = R.dimen.questionTopSpacing;
    public static final int screen_margin = R.dimen.screen_margin;
    public static final int sectionSpacing = R.dimen.sectionSpacing;
    public static final int sideSpacing = R.dimen.sideSpacing;
    public static final int smallPadding = R.dimen.smallPadding;
    public static final int spacing = R.dimen.spacing;
    public static final int spacing_bottom = R.dimen.spacing_bottom;
    public static final int spacing_regular = R.dimen.spacing_regular;
    public static final int statusCardCornerRadius = R.dimen.statusCardCornerRadius;
    public static final int tagSpacing = R.dimen.tagSpacing;
    public static final int titleTopSpacing = R.dimen.titleTopSpacing;
    public static final int topMargin = R.dimen.topMargin;
    public static final int topSpacing = R.dimen.topSpacing;
    public static final int verticalSpacing = R.dimen.verticalSpacing;
    public static final int xsCornerRadius = R.dimen.xsCornerRadius;

    /**
     * The private constructor leaves the class as a holder of static ids only.
     */
    private DimenRes2() {
    }
}
