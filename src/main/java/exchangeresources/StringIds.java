package exchangeresources;

/**
 * Resource ids that callers read as {@code StringIds.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class StringIds {

    public static final int conversionText = R.string.conversion_text;
    public static final int rateText = R.string.rate_text;
    public static final int sourceSelectorTitle = R.string.source_selector_title;
    public static final int targetSelectorTitle = R.string.target_selector_title;

    private StringIds() {
    }
}
