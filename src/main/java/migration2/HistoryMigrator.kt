package migration2

/**
 * Интерфейс миграции истории
 */
interface HistoryMigrator
