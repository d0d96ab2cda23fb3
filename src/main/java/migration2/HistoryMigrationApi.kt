package migration2

/**
 * Retrofit API of the history migration; [MigrationModule] creates it and
 * [HistoryMigrationRepository] holds it. It declares no calls.
 */
interface HistoryMigrationApi
