package pfmresources;

/**
 * Resource ids that callers read as {@code LayoutRes2.name} (layouts): each field is the R field of
 * the resource named after it.
 */
public final class LayoutRes2 {

    public static final int entryPointCompactShimmer = R.layout.entry_point_compact_shimmer;

    private LayoutRes2() {
    }
}
