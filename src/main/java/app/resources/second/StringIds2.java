package app.resources.second;

import io.you.money.R;

/**
 * String resource ids of the card alias errors, read as {@code StringIds2.name}: each field is the
 * R field of the resource named after it.
 */
public final class StringIds2 {
    public static final int alias_card_bound_error = R.string.alias_card_bound_error;
    public static final int alias_disconnection_error = R.string.alias_disconnection_error;
    public static final int alias_connection_error = R.string.alias_connection_error;
    public static final int set_card_default_error = R.string.set_card_default_error;

    private StringIds2() {
    }
}
