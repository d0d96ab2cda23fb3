package valrinia;

/**
 * Resource ids that callers read as {@code CardColorRes.name} (colors): each field is the R field of
 * the resource named after it.
 */
public final class CardColorRes {

    public static final int a = R.color.card_color_res_a;
    public static final int buttonBackgroundColor = R.color.button_background_color;
    public static final int disabledTextColor = R.color.disabled_text_color;
    public static final int enabledTextColor = R.color.enabled_text_color;
    public static final int landaZaButtonActive = R.color.landa_za_button_active;
    public static final int landaZaButtonInactive = R.color.landa_za_button_inactive;
    public static final int m_dark_blue = R.color.m_dark_blue;
    public static final int stickerCardBackground = R.color.sticker_card_background;
    public static final int virtualCardBackground = R.color.virtual_card_background;
    public static final int white = R.color.white;
    public static final int ymCardBackground = R.color.ym_card_background;

    private CardColorRes() {
    }
}
