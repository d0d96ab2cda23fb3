package listresources;

/**
 * Resource ids that callers read as {@code ListViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ListViewIds {

    public static final int actionButton = R.id.action_button;
    public static final int container = R.id.container;
    public static final int flatButton = R.id.flat_button;
    public static final int imageView = R.id.image_view;
    public static final int recyclerView = R.id.recycler_view;

    private ListViewIds() {
    }
}
