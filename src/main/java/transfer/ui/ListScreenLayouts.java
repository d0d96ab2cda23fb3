package transfer.ui;

/**
 * Layouts of the item data, state list and list screens, read by their bindings as
 * {@code ListScreenLayouts.x}: each field is the R layout of that screen.
 */
public final class ListScreenLayouts {

    public static final int j = R.layout.item_data_screen;
    public static final int k = R.layout.state_flip_list;
    public static final int n = R.layout.state_flip_list_screen;

    private ListScreenLayouts() {
    }
}
