/*
 * Gives the layout resources of package ids int names, each copied from R.layout when the class
 * initializes.
 */
package ids;

/**
 * Layout resource ids of the screens and views that inflate them through this holder.
 */
public final class LayoutIds {

    /**
     * Every field is the camelCase form of its layout name, so articleLine reads article_line and
     * cashbackCategoryItemShimmer reads cashback_category_item_shimmer.
     */
    public static final int articleLine = R.layout.article_line;
    public static final int bonusReceiverCard = R.layout.bonus_receiver_card;
    public static final int buttonScroll = R.layout.button_scroll;
    public static final int cashbackCategoryItemShimmer = R.layout.cashback_category_item_shimmer;
    public static final int cashbackPrograms = R.layout.cashback_programs;
    public static final int coordinatorRefresh = R.layout.coordinator_refresh;
    public static final int emptyListAction = R.layout.empty_list_action;
    public static final int emptyState = R.layout.empty_state;
    public static final int iconMessage = R.layout.icon_message;
    public static final int largeEmptyList = R.layout.large_empty_list;
    public static final int listScreen = R.layout.list_screen;
    public static final int listWithAction = R.layout.list_with_action;
    public static final int loyaltyProgramItemShimmer = R.layout.loyalty_program_item_shimmer;
    /**
     * pageIndicator is a layout here. ViewIds has a field of the same name that reads
     * R.id.page_indicator, which is a different resource.
     */
    public static final int pageIndicator = R.layout.page_indicator;
    public static final int paymentButton = R.layout.payment_button;
    public static final int shimmerCard = R.layout.shimmer_card;

    /**
     * Private and the only constructor, so no instance is made.
     */
    private LayoutIds() {
    }
}
