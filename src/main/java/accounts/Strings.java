package accounts;

/**
 * Resource ids that callers read as {@code Strings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class Strings {

    public static final int CURRENCY_TITLE = R.string.currency_title;
    public static final int ITEM_FIRST = R.string.item_first;
    public static final int ITEM_SECOND = R.string.item_second;
    public static final int SUBTITLE = R.string.subtitle;

    private Strings() {
    }
}
