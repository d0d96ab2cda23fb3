package showcaseres;

/**
 * Resource ids that callers read as {@code ShowcaseStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class ShowcaseStrings {

    public static final int optional = R.string.optional;

    private ShowcaseStrings() {
    }
}
