package app.resid;

/**
 * Resource ids that callers read as {@code ResourceIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ResourceIds {

    public static final int fragmentContainer = R.id.fragment_container;

    private ResourceIds() {
    }
}
