/*
 * Re-exports string resource ids of the favorites screen as public int constants. Each constant
 * keeps the resource's own snake_case name and takes its value from the matching R.string field,
 * so callers can reference this class instead of R. Adding a string means adding both the resource
 * and a line here.
 */
package favorites;

/**
 * Constants aliasing the string resources of the favorites screen.
 */
public final class FavoritesStrings {
    /**
     * The edit menu has two titles; the second one carries "done" in its name.
     */
    public static final int favorites_edit_menu_title = R.string.favorites_edit_menu_title;
    public static final int favorites_edit_menu_done_title = R.string.favorites_edit_menu_done_title;
    public static final int favorites_menu_delete = R.string.favorites_menu_delete;
    public static final int favorites_notice_edit_success = R.string.favorites_notice_edit_success;
    /**
     * The close dialog has content, positive and negative constants here but no title constant.
     */
    public static final int favorites_close_dialog_content = R.string.favorites_close_dialog_content;
    public static final int favorites_close_dialog_positive = R.string.favorites_close_dialog_positive;
    public static final int favorites_close_dialog_negative = R.string.favorites_close_dialog_negative;
    /**
     * The unsupported dialog is the only dialog here with all four constants: title, content,
     * positive and negative.
     */
    public static final int favorites_unsupported_dialog_title = R.string.favorites_unsupported_dialog_title;
    public static final int favorites_unsupported_dialog_content = R.string.favorites_unsupported_dialog_content;
    public static final int favorites_unsupported_dialog_positive = R.string.favorites_unsupported_dialog_positive;
    public static final int favorites_unsupported_dialog_negative = R.string.favorites_unsupported_dialog_negative;
    /**
     * The portal-only dialog has a title, content and a positive constant only, with no negative
     * one.
     */
    public static final int favorites_portal_only_dialog_title = R.string.favorites_portal_only_dialog_title;
    public static final int favorites_portal_only_dialog_content = R.string.favorites_portal_only_dialog_content;
    public static final int favorites_portal_only_dialog_positive = R.string.favorites_portal_only_dialog_positive;
    /**
     * The empty state has a subtitle and an action; the retry action follows.
     */
    public static final int favorites_empty_subtitle = R.string.favorites_empty_subtitle;
    public static final int favorites_empty_action = R.string.favorites_empty_action;
    public static final int favorites_retry_action = R.string.favorites_retry_action;
}
