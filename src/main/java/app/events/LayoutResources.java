package app.events;

/**
 * Layouts of the shared screen parts that callers read as {@code LayoutResources.name}: each field is the R field of
 * the layout named after it.
 */
public final class LayoutResources {

    public static final int bottomSheetFragment = R.layout.bottom_sheet_fragment;
    public static final int messageItem = R.layout.message_item;
    public static final int notificationFragment = R.layout.notification_fragment;
    public static final int progressLayout = R.layout.progress_layout;
    public static final int recyclerLayout = R.layout.recycler_layout;
    public static final int sbpBranding = R.layout.sbp_branding;
    public static final int swipeRecyclerLayout = R.layout.swipe_recycler_layout;

    private LayoutResources() {
    }
}
