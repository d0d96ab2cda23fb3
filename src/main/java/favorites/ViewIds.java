/*
 * Gives seven view ids from R local constant names; the first four use ordinal names, and the rest
 * mirror their R names.
 */
package favorites;

public final class ViewIds {
    public static final int firstView = R.id.card_icon;
    public static final int secondView = R.id.left_content;
    public static final int thirdView = R.id.long_tap_message;
    public static final int fourthView = R.id.view_back;
    public static final int favorites_edit = R.id.favorites_edit;
    public static final int recyclerView = R.id.recycler_view;
    public static final int stateFlipView = R.id.state_flip_view;
}
