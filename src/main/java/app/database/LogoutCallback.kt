package app.database

/**
 * Clears the user's data kept in the app database when the user logs out.
 */
interface LogoutCallback {

    /**
     * Empties the tables that hold the user's data.
     */
    fun cleanAllTables()
}
