package res;

/**
 * Resource ids that callers read as {@code StringIds.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class StringIds {

    public static final int loyaltyCardSubtitle = R.string.loyalty_card_subtitle;
    public static final int loyaltyCardTag = R.string.loyalty_card_tag;
    public static final int loyaltyCardTitle = R.string.loyalty_card_title;
    public static final int mainScreenButtonsSubtitle = R.string.main_screen_buttons_subtitle;
    public static final int mainScreenButtonsTag = R.string.main_screen_buttons_tag;
    public static final int mainScreenButtonsTitle = R.string.main_screen_buttons_title;
    public static final int offersSubtitle = R.string.offers_subtitle;
    public static final int offersTag = R.string.offers_tag;
    public static final int offersTitle = R.string.offers_title;

    private StringIds() {
    }
}
