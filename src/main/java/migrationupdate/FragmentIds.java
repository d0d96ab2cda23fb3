package migrationupdate;

/**
 * Resource ids that callers read as {@code FragmentIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class FragmentIds {

    public static final int container = R.id.container;

    private FragmentIds() {
    }
}
