package cardsresources;

/**
 * Resource ids that callers read as {@code BoolResources.name} (booleans): each field is the R field of
 * the resource named after it.
 */
public final class BoolResources {

    public static final int isTablet = R.bool.is_tablet;

    private BoolResources() {
    }
}
