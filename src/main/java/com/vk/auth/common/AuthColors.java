/*
 * Exposes drawable ids, plus one color id, from this package's R class under the names callers
 * use. Each field copies its R field, and the class keeps no other state. Adding a resource here
 * means adding one line that points at its R entry.
 */
package com.vk.auth.common;

/**
 * Resource ids that callers read as {@code AuthColors.name} (drawables and colors): each field is the R field of
 * the resource named after it.
 */
public final class AuthColors {

    /**
     * authIcon holds R.drawable.auth_icon: camelCase field names here stand for snake_case
     * resource names, so look up the resource by the converted name.
     */
    public static final int authIcon = R.drawable.auth_icon;
    public static final int auth_already_bound_banner = R.drawable.auth_already_bound_banner;
    public static final int auth_already_bound_icon = R.drawable.auth_already_bound_icon;
    public static final int external_service_login_background = R.drawable.external_service_login_background;
    public static final int ic_access_error = R.drawable.ic_access_error;
    public static final int ic_cards = R.drawable.ic_cards;
    public static final int ic_combo = R.drawable.ic_combo;
    public static final int ic_dismiss = R.drawable.ic_dismiss;
    public static final int ic_esia_already_bound = R.drawable.ic_esia_already_bound;
    public static final int ic_esia_not_confirmed = R.drawable.ic_esia_not_confirmed;
    public static final int ic_load_error = R.drawable.ic_load_error;
    public static final int ic_logout = R.drawable.ic_logout;
    public static final int ic_phone_confirmation = R.drawable.ic_phone_confirmation;
    public static final int ic_selected_check = R.drawable.ic_selected_check;
    public static final int ic_selected_edu = R.drawable.ic_selected_edu;
    public static final int ic_single_login = R.drawable.ic_single_login;
    public static final int ic_sub_app_default = R.drawable.ic_sub_app_default;
    public static final int ic_user_unavailable = R.drawable.ic_user_unavailable;
    public static final int ic_validation_required = R.drawable.ic_validation_required;
    /**
     * This is the only color id in this class: image_placeholder_color holds
     * R.color.image_placeholder_color and must go to a color lookup, while every other field here
     * goes to a drawable lookup.
     */
    public static final int image_placeholder_color = R.color.image_placeholder_color;
    public static final int more_icon = R.drawable.more_icon;
    public static final int password_error_background = R.drawable.password_error_background;
    public static final int phone_permission_icon = R.drawable.phone_permission_icon;
    public static final int phone_validation_header_image = R.drawable.phone_validation_header_image;
    public static final int phone_validation_success_icon = R.drawable.phone_validation_success_icon;
    public static final int phone_validation_unlink_button_icon = R.drawable.phone_validation_unlink_button_icon;
    public static final int phone_validation_unlink_icon = R.drawable.phone_validation_unlink_icon;
    /**
     * placeholderIcon is a drawable, R.drawable.placeholder_icon, unlike the placeholder colors
     * kept in AuthColorIds.
     */
    public static final int placeholderIcon = R.drawable.placeholder_icon;
    /**
     * From here on, each scope*Icon field holds the drawable whose name is the field name split at
     * capitals and joined by underscores; for example, scopeGeoDataIcon holds
     * R.drawable.scope_geo_data_icon.
     */
    public static final int scopeAdsIcon = R.drawable.scope_ads_icon;
    public static final int scopeAudioIcon = R.drawable.scope_audio_icon;
    public static final int scopeDocsIcon = R.drawable.scope_docs_icon;
    public static final int scopeEmailIcon = R.drawable.scope_email_icon;
    public static final int scopeFriendsIcon = R.drawable.scope_friends_icon;
    public static final int scopeGeneralIcon = R.drawable.scope_general_icon;
    public static final int scopeGeoDataIcon = R.drawable.scope_geo_data_icon;
    public static final int scopeGroupsIcon = R.drawable.scope_groups_icon;
    public static final int scopeLeadsIcon = R.drawable.scope_leads_icon;
    public static final int scopeManageIcon = R.drawable.scope_manage_icon;
    public static final int scopeMarketIcon = R.drawable.scope_market_icon;
    public static final int scopeMessagesIcon = R.drawable.scope_messages_icon;
    public static final int scopeNotesIcon = R.drawable.scope_notes_icon;
    public static final int scopeNotificationsIcon = R.drawable.scope_notifications_icon;
    public static final int scopeOfflineIcon = R.drawable.scope_offline_icon;
    public static final int scopePhoneIcon = R.drawable.scope_phone_icon;
    public static final int scopePhotosIcon = R.drawable.scope_photos_icon;
    public static final int scopeStatsIcon = R.drawable.scope_stats_icon;
    public static final int scopeStatusIcon = R.drawable.scope_status_icon;
    public static final int scopeStoriesIcon = R.drawable.scope_stories_icon;
    public static final int scopeVideoIcon = R.drawable.scope_video_icon;
    public static final int scopeWallIcon = R.drawable.scope_wall_icon;
    /**
     * scopeWallMenuIcon and scopeWallIcon are two separate drawables, scope_wall_menu_icon and
     * scope_wall_icon, so using one in place of the other changes the shown icon without raising
     * any error.
     */
    public static final int scopeWallMenuIcon = R.drawable.scope_wall_menu_icon;
    /**
     * selectedIcon and selected_icon_background are distinct entries: the camelCase one points at
     * R.drawable.selected_icon and the snake_case one at R.drawable.selected_icon_background.
     */
    public static final int selectedIcon = R.drawable.selected_icon;
    public static final int selected_icon_background = R.drawable.selected_icon_background;

    /**
     * The private constructor means the class only groups constants and is never created.
     */
    private AuthColors() {
    }
}
