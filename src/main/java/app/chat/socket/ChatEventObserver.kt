package app.chat.socket

import app.chatthreads.event.ChatEvent

/**
 * Наблюдатель событий чата
 */
interface ChatEventObserver {
    /**
     * Обработчик входящих событий чата
     * @param event Входящее событие
     */
    fun onEvent(event: ChatEvent)
}
