package app.cardupdate;

/**
 * Resource ids that callers read as {@code ItemIconViewIds.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class ItemIconViewIds {

    public static final int emptyState = R.drawable.empty_state;
    public static final int emptyView = R.drawable.empty_view;
    public static final int firstIcon = R.drawable.first_icon;
    public static final int recyclerView = R.drawable.recycler_view;
    public static final int secondIcon = R.drawable.second_icon;
    public static final int stateFlipGroup = R.drawable.state_flip_group;

    private ItemIconViewIds() {
    }
}
