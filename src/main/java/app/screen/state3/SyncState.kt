package app.screen.state3

/**
 * Состояние синхронизации данных.
 * */
sealed class SyncState {
    /**
     * Начальное состояние синхронизации данных.
     * */
    object SyncIdle : SyncState() {
        /**
         * Prints the bare object name instead of the default name with hash.
         */
        override fun toString(): String = javaClass.simpleName
    }
}
