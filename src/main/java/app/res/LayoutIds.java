/*
 * Gathers layout ids from its package's R class under the names that inflating code reads. Each
 * field copies one R.layout field and adds no logic. The class app.res.ids2.LayoutIds has the same
 * simple name but holds other layouts, so the import decides which set a caller sees.
 */
package app.res;

/**
 * Layout resource ids of the screens and views that inflate them through this holder.
 */
public final class LayoutIds {

    public static final int activitySydaNor = R.layout.activity_syda_nor;
    /**
     * The snake_case spelling is kept, so callers write activity_offer_details, not
     * activityOfferDetails, even though camelCase fields sit around it.
     */
    public static final int activity_offer_details = R.layout.activity_offer_details;
    public static final int horizontalOffers = R.layout.horizontal_offers;
    public static final int i = R.layout.i;
    public static final int iconText = R.layout.icon_text;
    public static final int includedImage = R.layout.included_image;
    public static final int itemDetail = R.layout.item_detail;
    public static final int itemSummary = R.layout.item_summary;
    public static final int j = R.layout.j;
    public static final int k = R.layout.k;
    public static final int l = R.layout.l;
    public static final int n = R.layout.n;
    public static final int offersList = R.layout.offers_list;
    public static final int recyclerList = R.layout.recycler_list;
    public static final int refreshScreen = R.layout.refresh_screen;
    public static final int shimmerAvatar = R.layout.shimmer_avatar;
    public static final int shimmerImage = R.layout.shimmer_image;
    public static final int stateList = R.layout.state_list;
    public static final int textScreen = R.layout.text_screen;
    public static final int view_offer_details = R.layout.view_offer_details;

    /**
     * A private constructor means outside code cannot create instances; the class is only read for
     * its static ids.
     */
    private LayoutIds() {
    }
}
