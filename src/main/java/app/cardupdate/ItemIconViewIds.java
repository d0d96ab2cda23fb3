package app.cardupdate;

/**
 * Resource ids that callers read as {@code ItemIconViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ItemIconViewIds {

    public static final int emptyState = R.id.empty_state;
    public static final int emptyView = R.id.empty_view;
    public static final int firstIcon = R.id.first_icon;
    public static final int recyclerView = R.id.recycler_view;
    public static final int secondIcon = R.id.second_icon;
    public static final int stateFlipGroup = R.id.state_flip_group;

    private ItemIconViewIds() {
    }
}
