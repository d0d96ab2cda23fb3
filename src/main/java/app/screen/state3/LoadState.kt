package app.screen.state3

/**
 * Состояние загрузки данных.
 * */
sealed class LoadState {

    /**
     * Начальное состояние загрузки данных.
     * */
    object Initial : LoadState() {
        /**
         * Prints the bare object name instead of the default name with hash, keeping logs
         * readable.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Состояние готовности загрузить данные.
     * @param isFirstStart - признак первого старта
     * @param isAccountChanged - признак смены текущего счета
     * */
    data class ReadyToLoad(
        val isFirstStart: Boolean,
        val isAccountChanged: Boolean
    ) : LoadState()

    /**
     * Состояние загрузки данных.
     * */
    object Loading : LoadState() {
        /**
         * Prints the bare object name instead of the default name with hash.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Состояние завершенности загрузки данных.
     * */
    object Completed : LoadState() {
        override fun toString(): String = javaClass.simpleName
    }

}
