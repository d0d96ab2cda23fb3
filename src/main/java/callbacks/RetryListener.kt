package callbacks

/**
 * Слушает запрос на повтор запуска текущего действия пользователя.
 */
interface RetryListener {

    /**
     * Called to ask that the current user action be started again.
     */
    fun onRetryRequested()
}
