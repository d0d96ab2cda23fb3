package migration2

/**
 * Retrofit API of the history migration; [MigrationModule] creates it and
 * [HistoryMigrationRepository] holds it. No calls are declared yet.
 */
interface HistoryMigrationApi
