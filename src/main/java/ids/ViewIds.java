/*
 * Exposes view ids of package ids as int constants under camelCase names, each copied from R.id of
 * this package when the class initializes.
 */
package ids;

/**
 * Resource ids that callers read as {@code ViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ViewIds {

    /**
     * camelCase maps to snake case, so actionButton reads action_button and itemsRecyclerView
     * reads items_recycler_view.
     */
    public static final int actionButton = R.id.action_button;
    public static final int actionCard = R.id.action_card;
    public static final int appBar = R.id.app_bar;
    public static final int buttonContainer = R.id.button_container;
    public static final int card = R.id.card;
    public static final int carousel = R.id.carousel;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int contentFrame = R.id.content_frame;
    public static final int contentScroll = R.id.content_scroll;
    /**
     * One-word names such as description, card and title read the resource of the same name.
     */
    public static final int description = R.id.description;
    public static final int divider = R.id.divider;
    public static final int firstArticle = R.id.first_article;
    public static final int headerTitle = R.id.header_title;
    public static final int headline = R.id.headline;
    public static final int headlineAction = R.id.headline_action;
    public static final int headlineActionView = R.id.headline_action_view;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int informer = R.id.informer;
    public static final int inverseButton = R.id.inverse_button;
    public static final int itemsRecyclerView = R.id.items_recycler_view;
    public static final int largeHeadline = R.id.large_headline;
    public static final int list = R.id.list;
    public static final int listHeadline = R.id.list_headline;
    public static final int menuSettings = R.id.menu_settings;
    public static final int messageText = R.id.message_text;
    public static final int pageIndicator = R.id.page_indicator;
    public static final int pager = R.id.pager;
    public static final int primaryButton = R.id.primary_button;
    public static final int progressBar = R.id.progress_bar;
    public static final int recyclerView = R.id.recycler_view;
    public static final int refreshLayout = R.id.refresh_layout;
    public static final int refreshList = R.id.refresh_list;
    public static final int roundIcon = R.id.round_icon;
    public static final int screenTitle = R.id.screen_title;
    public static final int secondArticle = R.id.second_article;
    public static final int shimmer = R.id.shimmer;
    /**
     * show_all_action is the only field already in snake case, and it keeps its name.
     */
    public static final int show_all_action = R.id.show_all_action;
    public static final int space = R.id.space;
    /**
     * stateFlipper reads R.id.state_flipper of package ids. IdRes2.state_flipper reads
     * identification.ui.R, a separate generated class, so the two constants come from different R
     * classes.
     */
    public static final int stateFlipper = R.id.state_flipper;
    public static final int tagItem = R.id.tag_item;
    /**
     * termsItemId keeps its Id suffix in the resource name: terms_item_id.
     */
    public static final int termsItemId = R.id.terms_item_id;
    public static final int title = R.id.title;
    public static final int topBar = R.id.top_bar;

    /**
     * Private and the only constructor; the class only serves its static fields.
     */
    private ViewIds() {
    }
}
