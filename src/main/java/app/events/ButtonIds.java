/*
 * Gathers view ids from the generated R.id class under fixed names, and callers look views up
 * through these fields instead of through R.id. Each field is a static final copy of one R.id
 * field, set when the class loads. Several names point to the same id, so two fields comparing
 * equal does not mean two different views. Resource ids are regenerated by each build, so these
 * values are for finding views in the running app and should not be stored across builds.
 */
package app.events;

/**
 * Resource ids that callers read as {@code ButtonIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ButtonIds {

    public static final int B = R.id.prog;
    public static final int BUTTON_ID = R.id.button_id;
    public static final int action = R.id.action;
    public static final int action_button = R.id.action_button;
    public static final int badge = R.id.badge;
    public static final int bottomBackground = R.id.bottom_background;
    public static final int bottomSheet = R.id.bottom_sheet;
    public static final int button_break = R.id.button_break;
    public static final int button_try_again = R.id.button_try_again;
    public static final int c = R.id.button_ids_c;
    public static final int close = R.id.close;
    public static final int closeButton = R.id.close_button;
    public static final int content = R.id.content;
    public static final int contentContainer = R.id.content_container;
    public static final int contentLayout = R.id.content_layout;
    public static final int createButton = R.id.create_button;
    /**
     * designBottomSheet and design_bottom_sheet are the same id under two spellings. Renaming or
     * removing that resource affects both. A switch cannot use both as case labels, because the
     * labels would repeat.
     */
    public static final int designBottomSheet = R.id.design_bottom_sheet;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int emptyAction = R.id.empty_action;
    public static final int emptyButton = R.id.empty_button;
    public static final int emptyContainer = R.id.empty_container;
    public static final int emptyIcon = R.id.empty_icon;
    public static final int emptyMessage = R.id.empty_message;
    public static final int emptyText = R.id.empty_text;
    public static final int emptyTitle = R.id.empty_title;
    public static final int emptyView = R.id.empty_view;
    /**
     * empty_action repeats emptyAction, just as empty_icon and empty_text repeat emptyIcon and
     * emptyText; both names of each pair find the same view.
     */
    public static final int empty_action = R.id.empty_action;
    public static final int empty_icon = R.id.empty_icon;
    public static final int empty_state = R.id.empty_state;
    public static final int empty_text = R.id.empty_text;
    public static final int errorButton = R.id.error_button;
    public static final int errorContainer = R.id.error_container;
    public static final int errorDescription = R.id.error_description;
    public static final int errorIcon = R.id.error_icon;
    public static final int errorMessage = R.id.error_message;
    public static final int errorTitle = R.id.error_title;
    public static final int error_action = R.id.error_action;
    /**
     * error_description and error_icon repeat errorDescription and errorIcon. error_text and
     * error_action have no camel-case twin here, and errorMessage and error_text are different
     * ids.
     */
    public static final int error_description = R.id.error_description;
    public static final int error_icon = R.id.error_icon;
    public static final int error_state = R.id.error_state;
    public static final int error_text = R.id.error_text;
    public static final int footer = R.id.footer;
    public static final int g = R.id.bottom_layout;
    public static final int icon = R.id.icon;
    public static final int iconContainer = R.id.icon_container;
    public static final int icon_button = R.id.icon_button;
    public static final int l = R.id.d_top;
    public static final int label = R.id.label;
    public static final int leftAction = R.id.left_action;
    public static final int loadingLayout = R.id.loading_layout;
    public static final int logo = R.id.logo;
    public static final int messageText = R.id.message_text;
    /**
     * message_text is the same id as messageText.
     */
    public static final int message_text = R.id.message_text;
    public static final int placeholderButton = R.id.placeholder_button;
    public static final int primaryButton = R.id.primary_button;
    public static final int progress = R.id.progress;
    public static final int q = R.id.button_ids_q;
    public static final int recyclerView = R.id.recycler_view;
    public static final int refresh = R.id.refresh;
    public static final int retryButton = R.id.retry_button;
    public static final int rightAction = R.id.right_action;
    public static final int secondLayout = R.id.second_layout;
    public static final int secondary = R.id.secondary;
    public static final int secondaryButton = R.id.secondary_button;
    public static final int sheetContainer = R.id.sheet_container;
    public static final int splitter = R.id.splitter;
    public static final int statusBarBackground = R.id.status_bar_background;
    public static final int tagButton = R.id.tag_button;
    public static final int text = R.id.text;
    /**
     * text_error_description is its own id, separate from error_description, so a view found by
     * one is not found by the other.
     */
    public static final int text_error_description = R.id.text_error_description;
    public static final int title = R.id.title;
    public static final int titleText = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int view = R.id.view;

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private ButtonIds() {
    }
}
