package res;

/**
 * Resource ids that callers read as {@code ViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ViewIds {

    public static final int container = R.id.container;
    public static final int frameLayout = R.id.frame_layout;
    public static final int migrationUpdateView = R.id.migration_update_view;
    public static final int payButton = R.id.pay_button;
    public static final int progressBar = R.id.progress_bar;

    private ViewIds() {
    }
}
