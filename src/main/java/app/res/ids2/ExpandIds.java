/*
 * Collects view ids whose names cover checkboxes, inputs, dropdowns, suggestions, selection lists
 * and showcases, under the names callers read. There is no import of R, so the simple name R
 * resolves to the R class of app.res.ids2 itself. That makes these ids separate from the fields of
 * app.res.R, even where the names match.
 */
package app.res.ids2;

/**
 * Resource ids that callers read as {@code ExpandIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ExpandIds {

    public static final int bodyText = R.id.body_text;
    public static final int button = R.id.button;
    public static final int checkBox = R.id.check_box;
    /**
     * checkBox and checkbox differ only in letter case, yet they hold different ids, check_box and
     * checkbox. A slip in case picks the other view id with no compile error.
     */
    public static final int checkBoxContainer = R.id.check_box_container;
    public static final int checkbox = R.id.checkbox;
    public static final int checkboxArea = R.id.checkbox_area;
    public static final int checkboxInput = R.id.checkbox_input;
    public static final int container = R.id.container;
    public static final int divider = R.id.divider;
    public static final int dropDown = R.id.drop_down;
    public static final int expandText = R.id.expand_text;
    public static final int groupParent = R.id.group_parent;
    public static final int groupView = R.id.group_view;
    public static final int header_container = R.id.header_container;
    public static final int icon = R.id.icon;
    public static final int iconInputLayout = R.id.icon_input_layout;
    public static final int inputLayout = R.id.input_layout;
    public static final int screen_header = R.id.screen_header;
    public static final int scrollContent = R.id.scroll_content;
    public static final int selectInput = R.id.select_input;
    public static final int selection_list = R.id.selection_list;
    public static final int selection_toolbar = R.id.selection_toolbar;
    public static final int shadow_container = R.id.shadow_container;
    public static final int showcase = R.id.showcase;
    public static final int showcaseTopBar = R.id.showcase_top_bar;
    public static final int suffixContainer = R.id.suffix_container;
    public static final int suggestion_caption = R.id.suggestion_caption;
    public static final int suggestion_text = R.id.suggestion_text;
    public static final int suggestionsInput = R.id.suggestions_input;
    public static final int text = R.id.text;
    public static final int title = R.id.title;
    /**
     * IdRes2 and FilterViewIds also have a field named topBar, but each one reads its own
     * package's R class.
     */
    public static final int topBar = R.id.top_bar;
    public static final int value = R.id.value;

    /**
     * A private constructor means outside code cannot create instances.
     */
    private ExpandIds() {
    }
}
