package visaaliasres;

/**
 * Resource ids that callers read as {@code StringIds.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class StringIds {

    public static final int bind_card_message = R.string.bind_card_message;
    public static final int bind_card_text = R.string.bind_card_text;
    public static final int bound_cards_title = R.string.bound_cards_title;
    public static final int default_error_action = R.string.default_error_action;
    public static final int default_error_message = R.string.default_error_message;
    public static final int unbind_card_text = R.string.unbind_card_text;
    public static final int unbound_cards_title = R.string.unbound_cards_title;

    private StringIds() {
    }
}
