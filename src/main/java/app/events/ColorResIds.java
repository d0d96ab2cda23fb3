package app.events;

/**
 * Resource ids that callers read as {@code ColorResIds.name} (colors): each field is the R field of
 * the resource named after it.
 */
public final class ColorResIds {

    public static final int ERROR = R.color.error;
    public static final int NORMAL = R.color.normal;

    private ColorResIds() {
    }
}
