package ru.quasano.money.migration_update;

import migrationupdate.R;

/**
 * Layout resource ids of the update screens, read as {@code MigrationUpdateLayouts.name}: the
 * activity's layout (a container for the fragment), the layout MigrationUpdateView inflates
 * into itself (title and subtitle), and the update notice as a screen and as a bottom sheet.
 */
public final class MigrationUpdateLayouts {

    public static final int layout = R.layout.activity_migration_update;
    public static final int layoutResId = R.layout.view_migration_update;
    public static final int migrationUpdateLayout = R.layout.migration_update;
    public static final int migrationUpdateLayout2 = R.layout.migration_update_bottom_sheet;

    private MigrationUpdateLayouts() {
    }
}
