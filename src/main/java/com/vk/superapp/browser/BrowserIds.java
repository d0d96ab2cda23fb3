/*
 * Android gives every R.id a distinct value, so each field here holds its own value and can be
 * told apart from the others as an int.
 */
package com.vk.superapp.browser;

/**
 * Resource ids that callers read as {@code BrowserIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class BrowserIds {

    /**
     * The Type fields and cardTypeId are camelCase names for snake_case ids, for example
     * headerType reads R.id.header_type.
     */
    public static final int cardItemType = R.id.card_item_type;
    public static final int cardTypeId = R.id.card_type_id;
    public static final int fieldType = R.id.field_type;
    public static final int headerType = R.id.header_type;
    public static final int identityCardType = R.id.identity_card_type;
    public static final int identityType = R.id.identity_type;
    public static final int infoType = R.id.info_type;
    /**
     * The leaderboard fields keep the id name as it is, for header and item views alike.
     */
    public static final int leaderboard_header_photo = R.id.leaderboard_header_photo;
    public static final int leaderboard_header_subtitle = R.id.leaderboard_header_subtitle;
    public static final int leaderboard_header_title = R.id.leaderboard_header_title;
    public static final int leaderboard_item_name = R.id.leaderboard_item_name;
    public static final int leaderboard_item_place = R.id.leaderboard_item_place;
    public static final int leaderboard_item_points = R.id.leaderboard_item_points;
    public static final int leaderboard_item_user_photo = R.id.leaderboard_item_user_photo;
    public static final int titleType = R.id.title_type;

    private BrowserIds() {
    }
}
