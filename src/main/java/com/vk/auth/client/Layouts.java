package com.vk.auth.client;

/**
 * Layout ids that callers read as {@code Layouts.name}: each field is the R field of the layout named after it.
 */
public final class Layouts {

    public static final int ask_password_bottom_sheet = R.layout.ask_password_bottom_sheet;
    public static final int chooseUser = R.layout.choose_user;
    public static final int migration_password_sheet = R.layout.migration_password_sheet;
    public static final int migration_password_view = R.layout.migration_password_view;
    public static final int password_check = R.layout.password_check;
    public static final int sub_app_migration_view = R.layout.sub_app_migration_view;
    public static final int userItem = R.layout.user_item;
    public static final int vkMigrationItem = R.layout.vk_migration_item;

    private Layouts() {
    }
}
