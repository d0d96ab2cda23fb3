package transfer.ui;

/**
 * View ids of the item data, list and state list screens, read by their bindings as
 * {@code TransferScreenViewIds.x}: each field is the R id the screen's layout gives that view.
 */
public final class TransferScreenViewIds {

    public static final int h = transfer.ui.R.id.item_data;
    public static final int m = transfer.ui.R.id.button;
    public static final int o = transfer.ui.R.id.content;
    public static final int q = transfer.ui.R.id.recycler_view;
    public static final int s = transfer.ui.R.id.space;
    public static final int t = transfer.ui.R.id.empty_state_primary;
    public static final int u = transfer.ui.R.id.empty_state;
    public static final int x = transfer.ui.R.id.informer;
    public static final int y = transfer.ui.R.id.item_link;
    public static final int B = transfer.ui.R.id.headline;
    public static final int D = transfer.ui.R.id.flat_button;
    public static final int F = transfer.ui.R.id.progress;
    public static final int H = transfer.ui.R.id.sbp_branding;
    public static final int K = transfer.ui.R.id.state_flipper;
    public static final int N = transfer.ui.R.id.top_bar;
    public static final int R = transfer.ui.R.id.secondary_button;

    private TransferScreenViewIds() {
    }
}
