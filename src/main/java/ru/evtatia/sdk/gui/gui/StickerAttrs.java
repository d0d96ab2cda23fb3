/*
 * Collects styleable arrays and the indexes into them, so a view can call
 * obtainStyledAttributes(attrs, StickerAttrs.shoppingCard) and read the result with
 * StickerAttrs.shoppingCardIcon and its siblings. Each int[] is the same array object as its
 * R.styleable field, not a copy.
 */
package ru.evtatia.sdk.gui.gui;

/**
 * Styleable attributes of the design system's views, read as {@code StickerAttrs.x}: the R
 * styleables (gui_gui_attrs.xml) and their indexes.
 */
public final class StickerAttrs {

    // shoppingCard
    public static final int[] shoppingCard = R.styleable.shoppingCard;
    /**
     * These ints are positions in the TypedArray obtained with shoppingCard, not attribute ids;
     * using one with another styleable's array reads the wrong attribute.
     */
    public static final int shoppingCardIcon = R.styleable.shoppingCard_shoppingCardIcon;
    public static final int shoppingCardIconType = R.styleable.shoppingCard_shoppingCardIconType;
    public static final int shoppingCardImage = R.styleable.shoppingCard_shoppingCardImage;
    public static final int shoppingCardTitle = R.styleable.shoppingCard_shoppingCardTitle;
    // cardAttrs
    public static final int[] cardAttrs = R.styleable.cardAttrs;
    /**
     * The Java names here and below need not match the XML names: this one reads the attribute
     * cardShimmer, and the medium card's value and image read shoppingCardValue and
     * shoppingCardImage.
     */
    public static final int cardAttrsShimmer = R.styleable.cardAttrs_cardShimmer;
    // ShoppingCardMedium
    public static final int[] ShoppingCardMedium = R.styleable.ShoppingCardMedium;
    public static final int ShoppingCardMedium_title = R.styleable.ShoppingCardMedium_title;
    public static final int ShoppingCardMedium_value = R.styleable.ShoppingCardMedium_shoppingCardValue;
    public static final int ShoppingCardMedium_image = R.styleable.ShoppingCardMedium_shoppingCardImage;
    // StickerInverseView, under its shrunk names
    public static final int[] D4 = R.styleable.StickerInverseView;
    /**
     * E4 is a position in the TypedArray obtained with D4.
     */
    public static final int E4 = R.styleable.StickerInverseView_stickerType;
    // itemAttrs
    public static final int[] itemAttrs = R.styleable.itemAttrs;
    public static final int itemTitle = R.styleable.itemAttrs_itemTitle;
    public static final int itemSubTitle = R.styleable.itemAttrs_itemSubTitle;
    public static final int itemTitleAppearance = R.styleable.itemAttrs_itemTitleAppearance;
    public static final int itemSubtitleAppearance = R.styleable.itemAttrs_itemSubtitleAppearance;
    public static final int itemTitleMaxLines = R.styleable.itemAttrs_itemTitleMaxLines;
    public static final int itemLeftImage = R.styleable.itemAttrs_itemLeftImage;
    public static final int itemBadge = R.styleable.itemAttrs_itemBadge;
    public static final int itemLeftNotifyBadge = R.styleable.itemAttrs_itemLeftNotifyBadge;
    public static final int itemRightImage = R.styleable.itemAttrs_itemRightImage;
    public static final int itemRightIconTint = R.styleable.itemAttrs_itemRightIconTint;
    public static final int itemRightBadge = R.styleable.itemAttrs_itemRightBadge;
    public static final int itemRightNotifyBadge = R.styleable.itemAttrs_itemRightNotifyBadge;
    public static final int itemEnabled = R.styleable.itemAttrs_itemEnabled;
    // Indexes in the attribute array {AttrRes2.fontFamily, AttrRes2.textSize} read from a text appearance.
    public static final int fontFamilyIndex = 0;
    public static final int textSizeIndex = 1;

    private StickerAttrs() {
    }
}
