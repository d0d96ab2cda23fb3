/*
 * Gathers color and drawable resource ids of this package's R class under the names callers read
 * them by. Each field just copies its matching R field, and the class holds nothing else.
 */
package com.vk.auth.common;

/**
 * Resource ids that callers read as {@code AuthColorIds.name} (colors and drawables): each field is the R field of
 * the resource named after it.
 */
public final class AuthColorIds {

    public static final int accent = R.color.accent;
    public static final int access_error_icon_tint = R.color.access_error_icon_tint;
    public static final int attention_accent_color = R.color.attention_accent_color;
    public static final int auth_banner_tint = R.color.auth_banner_tint;
    public static final int auth_icon_tint = R.color.auth_icon_tint;
    public static final int avatar_border_color = R.color.avatar_border_color;
    /**
     * camelCase fields map to snake_case resource names: captchaPlaceholderColor holds
     * R.color.captcha_placeholder_color, so a search by the field name will not find the resource
     * file.
     */
    public static final int captchaPlaceholderColor = R.color.captcha_placeholder_color;
    public static final int destructive_color = R.color.destructive_color;
    public static final int dismiss_icon_tint = R.color.dismiss_icon_tint;
    public static final int domainColor = R.color.domain_color;
    public static final int edu_accent = R.color.edu_accent;
    public static final int esia_icon_tint = R.color.esia_icon_tint;
    public static final int iconBackgroundColor = R.color.icon_background_color;
    public static final int iconBorderColor = R.color.icon_border_color;
    public static final int iconColor = R.color.icon_color;
    public static final int iconPrimaryColor = R.color.icon_primary_color;
    public static final int iconSecondaryColor = R.color.icon_secondary_color;
    /**
     * Despite the class name, icon_tint and the next field hold R.drawable ids, not R.color ids,
     * so they must go to drawable lookups rather than color lookups.
     */
    public static final int icon_tint = R.drawable.icon_tint;
    public static final int linkPressedBackground = R.drawable.link_pressed_background;
    public static final int load_error_icon_tint = R.color.load_error_icon_tint;
    public static final int navigationIconColor = R.color.navigation_icon_color;
    public static final int phone_icon_tint = R.color.phone_icon_tint;
    public static final int phone_validation_header_image_tint = R.color.phone_validation_header_image_tint;
    public static final int phone_validation_success_icon_tint = R.color.phone_validation_success_icon_tint;
    public static final int phone_validation_unlink_icon_tint = R.color.phone_validation_unlink_icon_tint;
    /**
     * The placeholder fields below follow one scheme: placeholderHighlightColor holds
     * R.color.placeholder_highlight_color, and likewise for the loading and tint entries.
     */
    public static final int placeholderColor = R.color.placeholder_color;
    public static final int placeholderHighlightColor = R.color.placeholder_highlight_color;
    public static final int placeholderLoadingColor = R.color.placeholder_loading_color;
    public static final int placeholderTint = R.color.placeholder_tint;
    public static final int plus_icon_color = R.color.plus_icon_color;
    public static final int selected_icon_tint = R.color.selected_icon_tint;
    public static final int selection_border = R.color.selection_border;
    public static final int swipe_background_color = R.color.swipe_background_color;
    public static final int terms_separator_color = R.color.terms_separator_color;
    public static final int toolbarIconColor = R.color.toolbar_icon_color;
    public static final int validation_icon_color = R.color.validation_icon_color;
    /**
     * Like every snake_case field here, vk_progress_tint keeps its resource name unchanged; only
     * the camelCase fields are renamed from their R entry.
     */
    public static final int vk_progress_tint = R.color.vk_progress_tint;

    /**
     * The private constructor means the class is only a namespace for ids and is never
     * instantiated.
     */
    private AuthColorIds() {
    }
}
