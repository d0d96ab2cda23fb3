package sharedresources;

/**
 * Resource ids that callers read as {@code SharedStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class SharedStrings {

    public static final int error_code_default_title = R.string.error_code_default_title;

    private SharedStrings() {
    }
}
