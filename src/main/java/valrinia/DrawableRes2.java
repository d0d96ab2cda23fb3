/*
 * Gives callers stable field names for this module's drawable ids. Each field copies one
 * R.drawable id, so deleting or renaming a drawable fails compilation here rather than in every
 * caller. Field names follow no single style: most are camelCase, while some, such as
 * content_background and ic_card_hce, repeat the snake_case resource name exactly.
 */
package valrinia;

/**
 * Resource ids that callers read as {@code DrawableRes2.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class DrawableRes2 {

    /**
     * Fields are kept in case-sensitive ASCII order of their names: landaZaButtonIcon comes before
     * landaza_resources_zone_oval_card because 'Z' sorts before 'z'.
     */
    public static final int blockCardIcon = R.drawable.block_card_icon;
    public static final int cardAccountDetailsIcon = R.drawable.card_account_details_icon;
    public static final int cardDetailsIcon = R.drawable.card_details_icon;
    public static final int closeCardIcon = R.drawable.close_card_icon;
    public static final int content_background = R.drawable.content_background;
    public static final int ic_big_header_error = R.drawable.ic_big_header_error;
    public static final int ic_card_hce = R.drawable.ic_card_hce;
    public static final int ic_card_sticker = R.drawable.ic_card_sticker;
    public static final int ic_card_virtual = R.drawable.ic_card_virtual;
    public static final int ic_card_ym = R.drawable.ic_card_ym;
    public static final int landaZaButtonIcon = R.drawable.landa_za_button_icon;
    public static final int landaza_resources_zone_oval_card = R.drawable.landaza_resources_zone_oval_card;
    public static final int multiCurrencyIcon = R.drawable.multi_currency_icon;
    public static final int pinIcon = R.drawable.pin_icon;
    public static final int plasticCardBackground = R.drawable.plastic_card_background;
    public static final int plasticCardIcon = R.drawable.plastic_card_icon;
    public static final int refillCardIcon = R.drawable.refill_card_icon;
    public static final int reopenCardIcon = R.drawable.reopen_card_icon;
    public static final int setLimitsIcon = R.drawable.set_limits_icon;
    /**
     * CardColorRes has fields with this same name that hold colors, so the holder class, not the
     * field name, decides which resource type a caller gets.
     */
    public static final int stickerCardBackground = R.drawable.sticker_card_background;
    public static final int stickerCardIcon = R.drawable.sticker_card_icon;
    public static final int stickerInfoIcon = R.drawable.sticker_info_icon;
    public static final int u = R.drawable.drawable_res2_u;
    public static final int vacationIcon = R.drawable.vacation_icon;
    public static final int virtualCardBackground = R.drawable.virtual_card_background;
    public static final int virtualCardIcon = R.drawable.virtual_card_icon;

    private DrawableRes2() {
    }
}
