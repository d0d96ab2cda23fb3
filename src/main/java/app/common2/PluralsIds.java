package app.common2;

/**
 * Resource ids that callers read as {@code PluralsIds.name} (plurals): each field is the R field of
 * the resource named after it.
 */
public final class PluralsIds {

    public static final int days_count = R.plurals.days_count;

    private PluralsIds() {
    }
}
