package strings;

/**
 * Resource ids that callers read as {@code YooPackageStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class YooPackageStrings {

    public static final int AVAILABLE_MESSAGE = R.string.available_message;
    public static final int AVAILABLE_TITLE = R.string.available_title;
    public static final int UNAVAILABLE_MESSAGE = R.string.unavailable_message;
    public static final int UNAVAILABLE_TITLE = R.string.unavailable_title;

    private YooPackageStrings() {
    }
}
