package sharedresources;

/**
 * Resource ids that callers read as {@code SharedResourceStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class SharedResourceStrings {

    public static final int error_code_default_title = R.string.error_code_default_title;

    private SharedResourceStrings() {
    }
}
