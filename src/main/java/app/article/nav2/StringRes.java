package app.article.nav2;

import io.you.money.R;

/**
 * String ids the article mappers read as {@code StringRes.name}: each field is the R field of the
 * string resource named after it.
 */
public final class StringRes {

    public static final int viewerArticleInfoTitle = R.string.viewer_article_info_title;
    public static final int viewerArticleInfoSubtitle = R.string.viewer_article_info_subtitle;
    public static final int add_article_to_profile_description = R.string.add_article_to_profile_description;
    public static final int regionalPriceText = R.string.regional_price_text;
    public static final int special_offer_tag = R.string.special_offer_tag;
    public static final int creditabel_article_tag = R.string.creditabel_article_tag;
    public static final int cashback_title = R.string.cashback_title;
    public static final int navigate = R.string.navigate;
    public static final int pay_for = R.string.pay_for;
    public static final int add_in_cart = R.string.add_in_cart;
    public static final int more = R.string.more;

    private StringRes() {
    }
}
