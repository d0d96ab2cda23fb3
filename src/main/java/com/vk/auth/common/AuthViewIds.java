/*
 * Gathers int ids into one constants class with no methods. The first 221 fields hold literal
 * numbers. The fields after them each copy one R.id value, sorted into groups under notes that
 * name a layout or screen. A literal field is a constant variable, so a caller compiled against it
 * carries the number itself and sees a change only after recompiling. The R-based fields follow
 * R.id instead, so a regenerated R changes them with no edit here. The names follow no single
 * style: letter-and-digit names for the literals, and camel case or snake case for the rest.
 */
package com.vk.auth.common;

public final class AuthViewIds {
    /**
     * The literals are declared letter by letter (A, A0, A1, A2, B, ...), but their values ascend
     * in another order: a to z, A to Z, a0 to z0, A0 to Z0, the same for suffixes 1 and 2, then a3
     * to m3. Checked through all 221, each value is strictly greater than the one before it in
     * that order, so no two repeat. For example, authViewIdA, 2131362319, is one above
     * authViewIdz, 2131362318.
     */
    public static final int authViewIdA = 2131362319;
    /**
     * authViewIdA0 starts the upper-case part of the 0 series at 2131362758, two above
     * authViewIdz0 at 2131362756, so neighbours in the order need not differ by one.
     */
    public static final int authViewIdA0 = 2131362758;
    /**
     * authViewIdA1, 2131363520, lies 27 above authViewIdz1 (2131363493); the upper-case 1 series
     * opens after that gap.
     */
    public static final int authViewIdA1 = 2131363520;
    /**
     * authViewIdA2, 2131364147, is one above authViewIdz2 (2131364146), where the lower-case 2
     * series ends.
     */
    public static final int authViewIdA2 = 2131364147;
    public static final int authViewIdB = 2131362320;
    public static final int authViewIdB0 = 2131362759;
    public static final int authViewIdB1 = 2131363527;
    public static final int authViewIdB2 = 2131364148;
    public static final int authViewIdC = 2131362359;
    public static final int authViewIdC0 = 2131362866;
    public static final int authViewIdC1 = 2131363532;
    public static final int authViewIdC2 = 2131364154;
    public static final int authViewIdD = 2131362361;
    public static final int authViewIdD0 = 2131362873;
    public static final int authViewIdD1 = 2131363548;
    public static final int authViewIdD2 = 2131364155;
    public static final int authViewIdE = 2131362362;
    public static final int authViewIdE0 = 2131362874;
    public static final int authViewIdE1 = 2131363549;
    public static final int authViewIdE2 = 2131364163;
    public static final int authViewIdF = 2131362365;
    public static final int authViewIdF0 = 2131362877;
    public static final int authViewIdF1 = 2131363550;
    public static final int authViewIdF2 = 2131364164;
    public static final int authViewIdG = 2131362366;
    public static final int authViewIdG0 = 2131362878;
    public static final int authViewIdG1 = 2131363616;
    public static final int authViewIdG2 = 2131364165;
    public static final int authViewIdH = 2131362368;
    public static final int authViewIdH0 = 2131362930;
    public static final int authViewIdH1 = 2131363647;
    public static final int authViewIdH2 = 2131364166;
    public static final int authViewIdI = 2131362378;
    public static final int authViewIdI0 = 2131362932;
    public static final int authViewIdI1 = 2131363658;
    public static final int authViewIdI2 = 2131364167;
    public static final int authViewIdJ = 2131362384;
    public static final int authViewIdJ0 = 2131362971;
    public static final int authViewIdJ1 = 2131363679;
    public static final int authViewIdJ2 = 2131364168;
    public static final int authViewIdK = 2131362394;
    public static final int authViewIdK0 = 2131362987;
    public static final int authViewIdK1 = 2131363693;
    public static final int authViewIdK2 = 2131364169;
    public static final int authViewIdL = 2131362408;
    public static final int authViewIdL0 = 2131362988;
    public static final int authViewIdL1 = 2131363698;
    public static final int authViewIdL2 = 2131364170;
    public static final int authViewIdM = 2131362455;
    public static final int authViewIdM0 = 2131362989;
    public static final int authViewIdM1 = 2131363701;
    public static final int authViewIdM2 = 2131364172;
    /**
     * authViewIdN, 2131362456, is one above authViewIdM (2131362455). Consecutive letters may hold
     * consecutive values, as here, or leave gaps, as between L (2131362408) and M.
     */
    public static final int authViewIdN = 2131362456;
    public static final int authViewIdN0 = 2131363001;
    public static final int authViewIdN1 = 2131363704;
    public static final int authViewIdN2 = 2131364174;
    public static final int authViewIdO = 2131362461;
    public static final int authViewIdO0 = 2131363003;
    public static final int authViewIdO1 = 2131363706;
    public static final int authViewIdO2 = 2131364175;
    public static final int authViewIdP = 2131362464;
    public static final int authViewIdP0 = 2131363004;
    public static final int authViewIdP1 = 2131363711;
    public static final int authViewIdP2 = 2131364176;
    public static final int authViewIdQ = 2131362473;
    public static final int authViewIdQ0 = 2131363005;
    public static final int authViewIdQ1 = 2131363715;
    public static final int authViewIdQ2 = 2131364177;
    public static final int authViewIdR = 2131362504;
    public static final int authViewIdR0 = 2131363007;
    public static final int authViewIdR1 = 2131363747;
    public static final int authViewIdR2 = 2131364179;
    public static final int authViewIdS = 2131362515;
    public static final int authViewIdS0 = 2131363008;
    /**
     * S1 through W1 take five consecutive values, 2131363827 to 2131363831.
     */
    public static final int authViewIdS1 = 2131363827;
    public static final int authViewIdS2 = 2131364180;
    public static final int authViewIdT = 2131362551;
    public static final int authViewIdT0 = 2131363010;
    public static final int authViewIdT1 = 2131363828;
    public static final int authViewIdT2 = 2131364181;
    public static final int authViewIdU = 2131362561;
    public static final int authViewIdU0 = 2131363013;
    public static final int authViewIdU1 = 2131363829;
    public static final int authViewIdU2 = 2131364182;
    public static final int authViewIdV = 2131362586;
    public static final int authViewIdV0 = 2131363110;
    public static final int authViewIdV1 = 2131363830;
    public static final int authViewIdV2 = 2131364201;
    public static final int authViewIdW = 2131362587;
    public static final int authViewIdW0 = 2131363161;
    public static final int authViewIdW1 = 2131363831;
    public static final int authViewIdW2 = 2131364202;
    public static final int authViewIdX = 2131362589;
    public static final int authViewIdX0 = 2131363163;
    public static final int authViewIdX1 = 2131363847;
    public static final int authViewIdX2 = 2131364203;
    /**
     * Within one letter a higher suffix always holds a larger value, because each suffix series
     * lies wholly above the one before. Here Y 2131362590 < Y0 2131363181 < Y1 2131363852 < Y2
     * 2131364233.
     */
    public static final int authViewIdY = 2131362590;
    public static final int authViewIdY0 = 2131363181;
    public static final int authViewIdY1 = 2131363852;
    public static final int authViewIdY2 = 2131364233;
    /**
     * authViewIdZ, 2131362592, is the largest value without a suffix. authViewIda0, at 2131362593,
     * continues the order, so every 0-suffix value lies above every base value.
     */
    public static final int authViewIdZ = 2131362592;
    public static final int authViewIdZ0 = 2131363183;
    public static final int authViewIdZ1 = 2131363854;
    public static final int authViewIdZ2 = 2131364235;
    /**
     * authViewIda, 2131361874, is the smallest of all 221 literals; the base series runs from here
     * up to authViewIdZ.
     */
    public static final int authViewIda = 2131361874;
    public static final int authViewIda0 = 2131362593;
    public static final int authViewIda1 = 2131363200;
    public static final int authViewIda2 = 2131363861;
    /**
     * Only a to m carry a 3-suffix field, 13 in all. authViewIda3, 2131364236, follows
     * authViewIdZ2 at 2131364235.
     */
    public static final int authViewIda3 = 2131364236;
    /**
     * Letters a to m have five literal fields each (no suffix, then 0, 1, 2 and 3) and every other
     * letter has four, which gives 13 × 5 + 13 × 4 + 26 × 4 = 221.
     */
    public static final int authViewIdb = 2131361883;
    public static final int authViewIdb0 = 2131362595;
    public static final int authViewIdb1 = 2131363208;
    public static final int authViewIdb2 = 2131363878;
    public static final int authViewIdb3 = 2131364237;
    public static final int authViewIdc = 2131361911;
    public static final int authViewIdc0 = 2131362604;
    public static final int authViewIdc1 = 2131363217;
    public static final int authViewIdc2 = 2131363908;
    public static final int authViewIdc3 = 2131364238;
    public static final int authViewIdd = 2131361936;
    public static final int authViewIdd0 = 2131362616;
    public static final int authViewIdd1 = 2131363218;
    public static final int authViewIdd2 = 2131363910;
    public static final int authViewIdd3 = 2131364239;
    public static final int authViewIde = 2131361973;
    public static final int authViewIde0 = 2131362617;
    public static final int authViewIde1 = 2131363304;
    public static final int authViewIde2 = 2131363951;
    public static final int authViewIde3 = 2131364241;
    public static final int authViewIdf = 2131361999;
    public static final int authViewIdf0 = 2131362620;
    public static final int authViewIdf1 = 2131363305;
    public static final int authViewIdf2 = 2131363954;
    public static final int authViewIdf3 = 2131364242;
    public static final int authViewIdg = 2131362000;
    public static final int authViewIdg0 = 2131362621;
    public static final int authViewIdg1 = 2131363361;
    public static final int authViewIdg2 = 2131363971;
    public static final int authViewIdg3 = 2131364243;
    public static final int authViewIdh = 2131362003;
    public static final int authViewIdh0 = 2131362624;
    public static final int authViewIdh1 = 2131363366;
    public static final int authViewIdh2 = 2131363973;
    public static final int authViewIdh3 = 2131364246;
    public static final int authViewIdi = 2131362033;
    public static final int authViewIdi0 = 2131362627;
    public static final int authViewIdi1 = 2131363367;
    public static final int authViewIdi2 = 2131364015;
    public static final int authViewIdi3 = 2131364247;
    public static final int authViewIdj = 2131362052;
    public static final int authViewIdj0 = 2131362629;
    public static final int authViewIdj1 = 2131363368;
    public static final int authViewIdj2 = 2131364057;
    public static final int authViewIdj3 = 2131364248;
    public static final int authViewIdk = 2131362060;
    public static final int authViewIdk0 = 2131362631;
    public static final int authViewIdk1 = 2131363369;
    public static final int authViewIdk2 = 2131364063;
    public static final int authViewIdk3 = 2131364249;
    public static final int authViewIdl = 2131362092;
    public static final int authViewIdl0 = 2131362632;
    public static final int authViewIdl1 = 2131363371;
    public static final int authViewIdl2 = 2131364064;
    public static final int authViewIdl3 = 2131364250;
    public static final int authViewIdm = 2131362093;
    public static final int authViewIdm0 = 2131362633;
    public static final int authViewIdm1 = 2131363404;
    public static final int authViewIdm2 = 2131364065;
    /**
     * authViewIdm3, 2131364258, is the largest literal and the last in the order; no n3 field
     * follows it.
     */
    public static final int authViewIdm3 = 2131364258;
    public static final int authViewIdn = 2131362094;
    public static final int authViewIdn0 = 2131362634;
    public static final int authViewIdn1 = 2131363447;
    public static final int authViewIdn2 = 2131364066;
    public static final int authViewIdo = 2131362198;
    public static final int authViewIdo0 = 2131362637;
    public static final int authViewIdo1 = 2131363452;
    public static final int authViewIdo2 = 2131364067;
    public static final int authViewIdp = 2131362199;
    public static final int authViewIdp0 = 2131362638;
    public static final int authViewIdp1 = 2131363479;
    public static final int authViewIdp2 = 2131364069;
    public static final int authViewIdq = 2131362200;
    public static final int authViewIdq0 = 2131362639;
    public static final int authViewIdq1 = 2131363480;
    public static final int authViewIdq2 = 2131364073;
    public static final int authViewIdr = 2131362269;
    public static final int authViewIdr0 = 2131362651;
    public static final int authViewIdr1 = 2131363483;
    public static final int authViewIdr2 = 2131364074;
    public static final int authViewIds = 2131362281;
    public static final int authViewIds0 = 2131362652;
    public static final int authViewIds1 = 2131363484;
    public static final int authViewIds2 = 2131364075;
    public static final int authViewIdt = 2131362290;
    public static final int authViewIdt0 = 2131362653;
    public static final int authViewIdt1 = 2131363486;
    public static final int authViewIdt2 = 2131364077;
    public static final int authViewIdu = 2131362295;
    public static final int authViewIdu0 = 2131362710;
    public static final int authViewIdu1 = 2131363488;
    public static final int authViewIdu2 = 2131364078;
    public static final int authViewIdv = 2131362297;
    public static final int authViewIdv0 = 2131362711;
    public static final int authViewIdv1 = 2131363489;
    public static final int authViewIdv2 = 2131364079;
    public static final int authViewIdw = 2131362307;
    public static final int authViewIdw0 = 2131362735;
    public static final int authViewIdw1 = 2131363490;
    public static final int authViewIdw2 = 2131364104;
    public static final int authViewIdx = 2131362309;
    public static final int authViewIdx0 = 2131362754;
    public static final int authViewIdx1 = 2131363491;
    public static final int authViewIdx2 = 2131364133;
    public static final int authViewIdy = 2131362316;
    public static final int authViewIdy0 = 2131362755;
    public static final int authViewIdy1 = 2131363492;
    public static final int authViewIdy2 = 2131364145;
    public static final int authViewIdz = 2131362318;
    public static final int authViewIdz0 = 2131362756;
    public static final int authViewIdz1 = 2131363493;
    public static final int authViewIdz2 = 2131364146;

    /**
     * The captcha sheet's views (layout captcha_dialog), read as R ids.
     */
    public static final int captchaImage = R.id.captcha_image;
    public static final int captchaInput = R.id.captcha_input;
    public static final int captchaButton = R.id.captcha_button;

    /**
     * Layers of the auth icon drawable (AuthIconDrawableFactory), read as R ids.
     */
    public static final int iconBackgroundLayer = R.id.icon_background_layer;
    public static final int iconPrimaryLayer = R.id.icon_primary_layer;
    public static final int iconSecondaryLayer = R.id.icon_secondary_layer;

    /**
     * The views of the code check screens (verification.base.controllers), read as R ids.
     */
    public static final int title = R.id.vk_check_title;
    /**
     * The fields from firstSubtitle to codeBottom, like title, are camel-case renamings of ids
     * prefixed vk_check_; for example, firstSubtitle reads vk_check_first_subtitle. The R name
     * therefore has to be read from the initializer, not from the field name.
     */
    public static final int firstSubtitle = R.id.vk_check_first_subtitle;
    public static final int secondSubtitle = R.id.vk_check_second_subtitle;
    public static final int codeEditText = R.id.vk_check_code_edit_text;
    public static final int retryButton = R.id.vk_check_retry_button;
    public static final int infoText = R.id.vk_check_info_text;
    public static final int continueBtn = R.id.vk_check_continue_btn;
    public static final int loginByPassword = R.id.vk_check_login_by_password;
    public static final int descriptionBottom = R.id.vk_check_description_bottom;
    public static final int passwordBottom = R.id.vk_check_password_bottom;
    public static final int buttonsBottom = R.id.vk_check_buttons_bottom;
    public static final int codeBottom = R.id.vk_check_code_bottom;
    /**
     * From consent_items to vk_terms_more each field name is exactly its R.id name, without the
     * vk_check_ prefix of the fields above, although they share the same group note.
     */
    public static final int consent_items = R.id.consent_items;
    public static final int content_group = R.id.content_group;
    public static final int description = R.id.description;
    public static final int divider = R.id.divider;
    public static final int error_view = R.id.error_view;
    public static final int external_service_login_icon = R.id.external_service_login_icon;
    public static final int external_service_login_progress = R.id.external_service_login_progress;
    public static final int external_service_login_text = R.id.external_service_login_text;
    public static final int forget_password = R.id.forget_password;
    public static final int load_error_description = R.id.load_error_description;
    public static final int load_error_icon = R.id.load_error_icon;
    public static final int load_error_title = R.id.load_error_title;
    public static final int modal_auth_attention_view = R.id.modal_auth_attention_view;
    public static final int next = R.id.next;
    public static final int password_container = R.id.password_container;
    public static final int password_navigation_icon = R.id.password_navigation_icon;
    /**
     * progress is its own R.id field, separate from external_service_login_progress,
     * qr_btn_progress_wheel and vk_loading_btn_progress; choosing one of those names reads a
     * different id.
     */
    public static final int progress = R.id.progress;
    public static final int qr_btn_end_icon = R.id.qr_btn_end_icon;
    public static final int qr_btn_progress_wheel = R.id.qr_btn_progress_wheel;
    public static final int qr_login_btn_content = R.id.qr_login_btn_content;
    public static final int qr_login_btn_first_line = R.id.qr_login_btn_first_line;
    public static final int qr_login_btn_second_line = R.id.qr_login_btn_second_line;
    /**
     * retry_button reads R.id.retry_button, whereas retryButton above reads
     * R.id.vk_check_retry_button; the two fields differ only in case style but name different ids.
     */
    public static final int retry_button = R.id.retry_button;
    public static final int retry_layout = R.id.retry_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int user_control_view = R.id.user_control_view;
    /**
     * user_name reads R.id.user_name, while username in the saved-users group reads R.id.username,
     * a different field despite the near-identical spelling.
     */
    public static final int user_name = R.id.user_name;
    public static final int vk_loading_btn_end_icon = R.id.vk_loading_btn_end_icon;
    public static final int vk_loading_btn_progress = R.id.vk_loading_btn_progress;
    public static final int vk_loading_btn_start_icon = R.id.vk_loading_btn_start_icon;
    public static final int vk_loading_btn_textView = R.id.vk_loading_btn_textView;
    public static final int vk_modal_auth_text = R.id.vk_modal_auth_text;
    public static final int vk_qr_end_chevron = R.id.vk_qr_end_chevron;
    public static final int vk_qr_item_icon = R.id.vk_qr_item_icon;
    public static final int vk_scope_item_description = R.id.vk_scope_item_description;
    public static final int vk_scope_item_title = R.id.vk_scope_item_title;
    public static final int vk_terms = R.id.vk_terms;
    public static final int vk_terms_more = R.id.vk_terms_more;

    /**
     * The views of a choice sheet's row (layout action_item), read as R ids.
     */
    public static final int actionIcon = R.id.action_icon;
    public static final int actionSubtitle = R.id.action_subtitle;
    public static final int actionText = R.id.action_text;

    /**
     * The views of the country choice sheet (layout choose_country_fragment), read as R ids.
     */
    public static final int countriesRecycler = R.id.countries_recycler;
    public static final int searchPlaceholder = R.id.search_placeholder;

    /**
     * The shared container of the auth screens (layout content_container) and the common views of
     * the screens inflated into it, read as R ids.
     */
    public static final int appBarShadow = R.id.app_bar_shadow;
    public static final int contentStub = R.id.content_stub;
    public static final int loadingButton = R.id.loading_button;
    /**
     * brandLogo and logo, further down, read two distinct R.id fields, brand_logo and logo.
     */
    public static final int brandLogo = R.id.brand_logo;
    public static final int scrollView = R.id.scroll_view;
    /**
     * shadow reads R.id.shadow and is a different field from appBarShadow, which reads
     * R.id.app_bar_shadow.
     */
    public static final int shadow = R.id.shadow;
    public static final int logo = R.id.logo;
    public static final int bottomSheet = R.id.bottom_sheet;
    /**
     * shimmer_container keeps the snake-case R name, unlike the camel-case fields above it in this
     * group. user_shimmer_container, further down, is a separate id.
     */
    public static final int shimmer_container = R.id.shimmer_container;

    /**
     * The views of the saved-users screens (profile carousel, exchange login), read as R ids.
     */
    public static final int userCarousel = R.id.user_carousel;
    /**
     * use_another_account and another_account_login use the same words in a different order and
     * read two different R.id fields.
     */
    public static final int use_another_account = R.id.use_another_account;
    public static final int another_account_login = R.id.another_account_login;
    public static final int sign_up = R.id.sign_up;
    public static final int settings = R.id.settings;
    public static final int settings_done = R.id.settings_done;
    public static final int disabled_settings_buttons = R.id.disabled_settings_buttons;
    public static final int exchange_login_legal_notes = R.id.exchange_login_legal_notes;
    public static final int user_avatar = R.id.user_avatar;
    public static final int user_avatar_shimmer = R.id.user_avatar_shimmer;
    public static final int user_shimmer_container = R.id.user_shimmer_container;
    public static final int username = R.id.username;
    public static final int username_shimmer = R.id.username_shimmer;
    public static final int user_city = R.id.user_city;

    /**
     * The views of the login confirmation screen (layout login_confirmation), read as R ids.
     */
    public static final int allow = R.id.allow;
    public static final int deny = R.id.deny;
    public static final int info_recycler = R.id.info_recycler;
    /**
     * error_retry and error_retry_container are separate from retry_button and retry_layout in the
     * code check group, and each reads its own R.id.
     */
    public static final int error_retry = R.id.error_retry;
    public static final int error_retry_container = R.id.error_retry_container;
    /**
     * status_container and the four status_ fields after it close the class, each reading its own
     * R.id of the same name.
     */
    public static final int status_container = R.id.status_container;
    public static final int status_icon = R.id.status_icon;
    public static final int status_title = R.id.status_title;
    public static final int status_subtitle = R.id.status_subtitle;
    public static final int status_button = R.id.status_button;
}
