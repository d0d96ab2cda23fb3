/*
 * The camelCase fields read the snake_case resource, for example closeIcon reads
 * R.drawable.close_icon. The ic_ and leaderboard_ fields keep the resource name unchanged.
 */
package com.vk.superapp.browser;

/**
 * Resource ids that callers read as {@code BrowserDrawables.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class BrowserDrawables {

    public static final int appIconPlaceholder = R.drawable.app_icon_placeholder;
    public static final int checkIcon = R.drawable.check_icon;
    public static final int checkableItemBackground = R.drawable.checkable_item_background;
    public static final int closeIcon = R.drawable.close_icon;
    public static final int ic_cancel_24 = R.drawable.ic_cancel_24;
    public static final int ic_vkclips_24 = R.drawable.ic_vkclips_24;
    public static final int identityLabelBackground = R.drawable.identity_label_background;
    public static final int leaderboard_invite_icon = R.drawable.leaderboard_invite_icon;
    /**
     * Only the first three places have a drawable; no field covers a fourth or later place.
     */
    public static final int leaderboard_place_first = R.drawable.leaderboard_place_first;
    public static final int leaderboard_place_second = R.drawable.leaderboard_place_second;
    public static final int leaderboard_place_third = R.drawable.leaderboard_place_third;
    public static final int recommendationsBackground = R.drawable.recommendations_background;

    /**
     * Not instantiable; the class only carries static ids.
     */
    private BrowserDrawables() {
    }
}
