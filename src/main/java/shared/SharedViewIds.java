package shared;

/**
 * Resource ids that callers read as {@code SharedViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class SharedViewIds {

    public static final int content = R.id.content;
    public static final int emptyState = R.id.empty_state;
    public static final int separator = R.id.separator;

    private SharedViewIds() {
    }
}
