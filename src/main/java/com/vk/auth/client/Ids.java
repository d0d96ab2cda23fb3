/*
 * Maps view ids of this package's R class to the field names that callers use, so callers reach
 * the ids through Ids rather than through R directly. The class holds no state and cannot be
 * instantiated.
 */
package com.vk.auth.client;

/**
 * Resource ids that callers read as {@code Ids.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class Ids {

    public static final int another_account = R.id.another_account;
    public static final int avatar_placeholder = R.id.avatar_placeholder;
    public static final int bottom_sheet = R.id.bottom_sheet;
    /**
     * The field name differs from the resource name here: controlView holds R.id.control_view, so
     * a rename on either side must keep this pairing.
     */
    public static final int controlView = R.id.control_view;
    public static final int error_view = R.id.error_view;
    public static final int fast_login_view = R.id.fast_login_view;
    public static final int icon = R.id.icon;
    public static final int migration_items = R.id.migration_items;
    public static final int migration_scroll_view = R.id.migration_scroll_view;
    public static final int migration_shadow = R.id.migration_shadow;
    public static final int name = R.id.name;
    public static final int next = R.id.next;
    public static final int password_container = R.id.password_container;
    public static final int phone = R.id.phone;
    public static final int profile_avatar_placeholder = R.id.profile_avatar_placeholder;
    public static final int text = R.id.text;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    public static final int underlay_container = R.id.underlay_container;
    public static final int vk_ask_pass_view = R.id.vk_ask_pass_view;

    /**
     * Private, so the class serves only as a holder of the constants.
     */
    private Ids() {
    }
}
