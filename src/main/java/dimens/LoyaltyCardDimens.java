package dimens;

/**
 * Resource ids that callers read as {@code LoyaltyCardDimens.name} (dimensions): each field is the R field of
 * the resource named after it.
 */
public final class LoyaltyCardDimens {

    public static final int placeholderFontSize = R.dimen.placeholder_font_size;
    public static final int smallCardCornerRadius = R.dimen.small_card_corner_radius;
    public static final int smallCardWidth = R.dimen.small_card_width;

    private LoyaltyCardDimens() {
    }
}
