package businesscard.flow;

/**
 * Resource ids that callers read as {@code ViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ViewIds {

    public static final int menuAction = R.id.menu_action;

    private ViewIds() {
    }
}
