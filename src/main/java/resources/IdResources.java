package resources;

/**
 * Resource ids that callers read as {@code IdResources.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class IdResources {

    public static final int fragmentContainer = R.id.fragment_container;

    private IdResources() {
    }
}
