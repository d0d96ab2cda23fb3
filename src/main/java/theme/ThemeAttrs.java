package theme;

/**
 * Resource ids that callers read as {@code ThemeAttrs.name} (theme attributes): each field is the R field of
 * the resource named after it.
 */
public final class ThemeAttrs {

    public static final int regularFont = R.attr.regularFont;
    public static final int textFont = R.attr.textFont;

    private ThemeAttrs() {
    }
}
