package resources;

/**
 * Resource ids that callers read as {@code IdRes2.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class IdRes2 {

    public static final int legendName = R.id.legend_name;
    public static final int shimmerLayout = R.id.shimmer_layout;

    private IdRes2() {
    }
}
