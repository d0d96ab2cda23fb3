package app.chat.di;

/**
 * Resource ids that callers read as {@code StringIds.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class StringIds {

    public static final int quick_replies_show_more = R.string.quick_replies_show_more;

    private StringIds() {
    }
}
