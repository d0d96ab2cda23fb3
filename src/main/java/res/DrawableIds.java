package res;

/**
 * Resource ids that callers read as {@code DrawableIds.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class DrawableIds {

    public static final int loyaltyCardIcon = R.drawable.loyalty_card_icon;
    public static final int mainScreenButtonsIcon = R.drawable.main_screen_buttons_icon;
    public static final int offersIcon = R.drawable.offers_icon;

    private DrawableIds() {
    }
}
