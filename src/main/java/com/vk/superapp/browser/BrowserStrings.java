/*
 * The first fields rename snake_case resources to camelCase, for example appHeaderTitle reads
 * R.string.app_header_title. shortcutAdded does the same, and every other field keeps its resource
 * name. All are plain string ids loaded once with the class.
 */
package com.vk.superapp.browser;

/**
 * Resource ids that callers read as {@code BrowserStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class BrowserStrings {

    public static final int appHeaderTitle = R.string.app_header_title;
    public static final int identityAddLabel = R.string.identity_add_label;
    public static final int identityInfoLinkText = R.string.identity_info_link_text;
    public static final int identityLimitText = R.string.identity_limit_text;
    /**
     * A plain string, not a plural. The counted leaderboard_header_result sits in BrowserPlurals
     * and needs getQuantityString, while this one takes getString.
     */
    public static final int leaderboard_header_custom_result = R.string.leaderboard_header_custom_result;
    public static final int leaderboard_invite_friends_subtitle = R.string.leaderboard_invite_friends_subtitle;
    public static final int leaderboard_invite_friends_title = R.string.leaderboard_invite_friends_title;
    public static final int leaderboard_no_result = R.string.leaderboard_no_result;
    /**
     * Fields are kept in order of field name, so shortcutAdded sits between the leaderboard and
     * vk_ names; a new field keeps that order.
     */
    public static final int shortcutAdded = R.string.shortcut_added;
    public static final int vk_app_picker_dialog_title = R.string.vk_app_picker_dialog_title;
    public static final int vk_apps_add = R.string.vk_apps_add;
    public static final int vk_apps_cancel_request = R.string.vk_apps_cancel_request;
    public static final int vk_apps_leave_group = R.string.vk_apps_leave_group;
    public static final int vk_apps_leave_group_message = R.string.vk_apps_leave_group_message;
    public static final int vk_apps_location_permission = R.string.vk_apps_location_permission;
    /**
     * Of the create-subscription strings, only the description comes in an app and a game version.
     * Confirm, dismiss and next_payment have one string each.
     */
    public static final int vk_create_subscription_app_description = R.string.vk_create_subscription_app_description;
    public static final int vk_create_subscription_confirm = R.string.vk_create_subscription_confirm;
    public static final int vk_create_subscription_dismiss = R.string.vk_create_subscription_dismiss;
    public static final int vk_create_subscription_game_description = R.string.vk_create_subscription_game_description;
    public static final int vk_create_subscription_next_payment = R.string.vk_create_subscription_next_payment;
    public static final int vk_email_placeholder = R.string.vk_email_placeholder;
    public static final int vk_group_unavailable_msg = R.string.vk_group_unavailable_msg;
    public static final int vk_identifier_cancel = R.string.vk_identifier_cancel;
    /**
     * Address, email and phone have four strings each: add, remove, the plain name and a _dat
     * form. City, country and post_index have only the plain one.
     */
    public static final int vk_identity_add_address = R.string.vk_identity_add_address;
    public static final int vk_identity_add_email = R.string.vk_identity_add_email;
    public static final int vk_identity_add_phone = R.string.vk_identity_add_phone;
    public static final int vk_identity_address = R.string.vk_identity_address;
    public static final int vk_identity_address_dat = R.string.vk_identity_address_dat;
    public static final int vk_identity_city = R.string.vk_identity_city;
    public static final int vk_identity_country = R.string.vk_identity_country;
    public static final int vk_identity_email = R.string.vk_identity_email;
    public static final int vk_identity_email_dat = R.string.vk_identity_email_dat;
    public static final int vk_identity_label = R.string.vk_identity_label;
    public static final int vk_identity_phone = R.string.vk_identity_phone;
    public static final int vk_identity_phone_dat = R.string.vk_identity_phone_dat;
    public static final int vk_identity_post_index = R.string.vk_identity_post_index;
    public static final int vk_identity_remove_address = R.string.vk_identity_remove_address;
    public static final int vk_identity_remove_email = R.string.vk_identity_remove_email;
    public static final int vk_identity_remove_phone = R.string.vk_identity_remove_phone;
    public static final int vk_in_paiment_settings = R.string.vk_in_paiment_settings;
    public static final int vk_onboarding_sheet_negative_button = R.string.vk_onboarding_sheet_negative_button;
    public static final int vk_onboarding_sheet_next = R.string.vk_onboarding_sheet_next;
    public static final int vk_onboarding_sheet_okay = R.string.vk_onboarding_sheet_okay;

    /**
     * Not instantiable; the class only carries static ids.
     */
    private BrowserStrings() {
    }
}
