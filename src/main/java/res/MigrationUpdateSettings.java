package res;

/**
 * Layout resource ids of the app-update notice, as a screen and as a bottom sheet.
 */
public final class MigrationUpdateSettings {

    public static final int migrationUpdateLayout = R.layout.migration_update;
    public static final int migrationUpdateLayout2 = R.layout.migration_update_bottom_sheet;

    private MigrationUpdateSettings() {
    }
}
