package ru.quasano.money.migration_update;

import migrationupdate.R;

/**
 * Layout resource ids of the update screens, read as {@code MigrationUpdateSettings.name}: the
 * activity's layout (a container for the fragment) and the layout MigrationUpdateView inflates
 * into itself (title and subtitle).
 */
public final class MigrationUpdateSettings {

    public static final int layout = R.layout.activity_migration_update;
    public static final int layoutResId = R.layout.view_migration_update;

    private MigrationUpdateSettings() {
    }
}
