/*
 * Lists layout ids of this package's R class under the names callers inflate them by. Each field
 * copies one R.layout entry, and the class holds nothing else.
 */
package com.vk.auth.common;

/**
 * Layout ids that callers read as {@code AuthLayouts.name}: each field is the R field of the layout named after it.
 */
public final class AuthLayouts {

    /**
     * camelCase fields name snake_case layouts: actionItem holds R.layout.action_item, and
     * chooseCountryFragment holds R.layout.choose_country_fragment.
     */
    public static final int actionItem = R.layout.action_item;
    public static final int captchaDialog = R.layout.captcha_dialog;
    public static final int check_access_bottom_sheet = R.layout.check_access_bottom_sheet;
    public static final int chooseCountryFragment = R.layout.choose_country_fragment;
    public static final int contentContainer = R.layout.content_container;
    public static final int exchange_login_fragment = R.layout.exchange_login_fragment;
    public static final int external_service_login_button = R.layout.external_service_login_button;
    public static final int info_cell_item = R.layout.info_cell_item;
    public static final int login_confirmation = R.layout.login_confirmation;
    public static final int modal_auth_bottom_sheet = R.layout.modal_auth_bottom_sheet;
    public static final int multi_account_switcher = R.layout.multi_account_switcher;
    public static final int multiaccount_add_user_item = R.layout.multiaccount_add_user_item;
    public static final int multiaccount_user_item = R.layout.multiaccount_user_item;
    public static final int oauth_container_layout = R.layout.oauth_container_layout;
    public static final int password_check_bottom_sheet = R.layout.password_check_bottom_sheet;
    public static final int profileCarouselFragment = R.layout.profile_carousel_fragment;
    public static final int serviceInfoItem = R.layout.service_info_item;
    public static final int userCarousel = R.layout.user_carousel;
    /**
     * user_item keeps its resource name as is; Layouts.userItem in the client package reads a
     * layout of the same name through that package's own R class.
     */
    public static final int user_item = R.layout.user_item;
    public static final int vk_loading_button = R.layout.vk_loading_button;

    /**
     * The private constructor means the class is only a holder of ids.
     */
    private AuthLayouts() {
    }
}
