package migration2

/**
 * @constructor Creates Repository instance
 */
class HistoryMigrationRepository(private val historyMigrationApi: HistoryMigrationApi) : HistoryMigrator {

    /**
     * Empty companion object; it gives the class a named companion for extensions or static-style
     * access.
     */
    companion object
}
