package app.chat.socket

/**
 * Хранит в себе список подписанных наблюдателей на события чата
 */
interface ChatObserverRegistry {
    /**
     * Подписывает переданного наблюдателя на события чата
     * @param observer Обработчик событий чата
     */
    fun addObserver(observer: ChatEventObserver)

    /**
     * Убирает подписку переданного наблюдателя на события чата.
     * Если переданный наблюдатель не подписан на события, вызов не дает эффекта
     * @param observer Обработчик событий чата
     */
    fun removeObserver(observer: ChatEventObserver)
}
